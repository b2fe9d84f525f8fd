/*
 * Reports a fixed visual style to the stored callback on each invoke. Variant 0 sends
 * VisualStyle.BARS, and any other value sends VisualStyle.SEGMENTED.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.display.VisualStyle;

import kotlin.Unit;

/**
 * Style selectors: bars (0), segmented (other).
 */
public final class StyleSelector implements Function0 {
    public final int variant;
    public final Function1 callback;

    public StyleSelector(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback's return value is discarded.
                this.callback.invoke(VisualStyle.BARS);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(VisualStyle.SEGMENTED);
                return Unit.INSTANCE;
        }
    }
}
