package J;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Stand-in for Compose runtime's SnapshotStateKt under its obfuscated name: J is
 * mutableStateOf(value, policy), handed on to the Compose stand-in's mutableStateOf (which has
 * no policies).
 */
public final class d_2 {
    public static j0_2 J(Object value, W_2 policy) {
        MutableState<Object> state = SnapshotStateKt.mutableStateOf(value);
        return new j0_2() {
            @Override
            public Object getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(Object newValue) {
                state.setValue(newValue);
            }
        };
    }
}
