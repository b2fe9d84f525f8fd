package app.tablet.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SimpleComposableWrapper extends Lambda implements Function2 {
    public final h0.e_2 shelfItemHolder;
    public final String labelValue;
    public final V.o_2 modifier;
    public final long labelDimensions;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Captures every argument for LabelViews.renderLabeled so the same call can be re-run. changed
     * and defaults are kept separately and passed in that order.
     */
    public SimpleComposableWrapper(h0.e_2 item, String label, V.o_2 modifier, long labelDim, int changed, int defaults) {
        super(2);
        this.shelfItemHolder = item;
        this.labelValue = label;
        this.modifier = modifier;
        this.labelDimensions = labelDim;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        J.p_2 composer = (J.p_2) p1;
        ((Number) p2).intValue();
        // The incoming int is unused. The call uses the captured flags with the low bit set, and
        // the default flags unchanged.
        int changed = J.d_2.V(this.changedFlags | 1);
        h0.e_2 item = shelfItemHolder;
        String label = this.labelValue;
        int defaults = this.defaultFlags;
        LabelViews.renderLabeled(item, label, modifier, labelDimensions, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
