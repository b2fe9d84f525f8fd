package app.tablet.session;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Plain stand-in for material3's SliderState under the invented name app.tablet.session.SessionState:
 * running (dragging), clock (the raw offset), baseline (the press offset), progress (the shown
 * offset), each a float state with g (get) and i (set).
 */
public class SessionState {
    /** A float state with the obfuscated accessors g (get) and i (set). */
    public static final class FloatState {
        private final MutableFloatState state = SnapshotStateKt.mutableFloatStateOf(0f);

        public float g() {
            return state.getFloatValue();
        }

        public void i(float value) {
            state.setFloatValue(value);
        }
    }

    public boolean running;
    public final FloatState clock = new FloatState();
    public final FloatState baseline = new FloatState();
    public final FloatState progress = new FloatState();
}
