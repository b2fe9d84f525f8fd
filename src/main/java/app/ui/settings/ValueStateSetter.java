/*
 * Casts the incoming value according to the variant and writes it into the captured MutableState,
 * returning Unit.INSTANCE. Variants 0, 5 and 6 take floats. Variants 1 to 4 and any other value
 * take non-null strings.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Writes the value it is given, a float or a string depending on the variant, into the captured
 * state.
 */
public final class ValueStateSetter implements Function1 {
    /**
     * 0, 5 and 6 expect a Float. Every other value, including 7 or a negative one, expects a
     * String.
     */
    public final int variant;
    public final MutableState state;

    public ValueStateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                ((Number) value).floatValue();
                this.state.setValue((Float) value);
                return Unit.INSTANCE;
            case 1:
                String it = (String) value;
                // A null string throws here before the state is written, so these branches never
                // store null.
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 2:
                String it2 = (String) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.state.setValue(it2);
                return Unit.INSTANCE;
            case 3:
                String it3 = (String) value;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.state.setValue(it3);
                return Unit.INSTANCE;
            case 4:
                String it4 = (String) value;
                Intrinsics.checkNotNullParameter(it4, "it");
                this.state.setValue(it4);
                return Unit.INSTANCE;
            case 5:
                ((Number) value).floatValue();
                this.state.setValue((Float) value);
                return Unit.INSTANCE;
            case 6:
                ((Number) value).floatValue();
                this.state.setValue((Float) value);
                return Unit.INSTANCE;
            default:
                // The default branch handles strings exactly like cases 1 to 4.
                String it5 = (String) value;
                Intrinsics.checkNotNullParameter(it5, "it");
                this.state.setValue(it5);
                return Unit.INSTANCE;
        }
    }
}
