package app.ui.settings;

import J.c0_2;

import L2.Function1;

import y2.Unit;

/**
 * Writes the value it is given, a float or a string depending on the variant, into the captured
 * state.
 */
public final class ValueStateSetter implements Function1 {
    /**
     * Variants 0, 5 and 6 take a float; all other variants take a string. The string variants 1 to
     * 4 and the default behave the same.
     */
    public final int variant;
    public final c0_2 state;

    public ValueStateSetter(c0_2 mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((Number) obj).floatValue();
                // The argument must be a Float. Another Number passes floatValue() but then fails
                // this cast, and null throws at floatValue().
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 1:
                String it = (String) obj;
                M2.k_2.e(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 2:
                String it2 = (String) obj;
                M2.k_2.e(it2, "it");
                this.state.setValue(it2);
                return Unit.INSTANCE;
            case 3:
                String it3 = (String) obj;
                M2.k_2.e(it3, "it");
                this.state.setValue(it3);
                return Unit.INSTANCE;
            case 4:
                String it4 = (String) obj;
                M2.k_2.e(it4, "it");
                this.state.setValue(it4);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj).floatValue();
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 6:
                ((Number) obj).floatValue();
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            default:
                String it5 = (String) obj;
                M2.k_2.e(it5, "it");
                this.state.setValue(it5);
                return Unit.INSTANCE;
        }
    }
}
