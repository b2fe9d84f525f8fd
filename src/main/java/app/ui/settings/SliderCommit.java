/*
 * Commits a slider value by reading the captured MutableState when invoked, not when built. It
 * passes that value to the callback as an Integer or a Float depending on variant. The callback's
 * own return value is discarded, and Unit is returned.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Passes the current value of the captured state to the callback, as an int (0) or as a float
 * (other).
 */
public final class SliderCommit implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MutableState state;

    /**
     * variant is the last constructor argument, although it is the first field assigned.
     */
    public SliderCommit(Function1 callback, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The float is narrowed toward zero, so 2.9 gives 2 and -2.9 gives -2. NaN gives
                // 0, and values past the int range clamp to its bounds.
                this.callback.invoke(Integer.valueOf((int) ((Number) this.state.getValue()).floatValue()));
                return unit;
            // Variant 1 and the default are identical. The state must hold a non-null Number.
            case 1:
                // Float.valueOf boxes the value unchanged, so 2.9 reaches the callback as 2.9.
                this.callback.invoke(Float.valueOf(((Number) this.state.getValue()).floatValue()));
                return unit;
            default:
                this.callback.invoke(Float.valueOf(((Number) this.state.getValue()).floatValue()));
                return unit;
        }
    }
}
