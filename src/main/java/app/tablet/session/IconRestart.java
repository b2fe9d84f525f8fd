package app.tablet.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IconRestart extends Lambda implements Function2 {
    public final h0.e_2 imageVector;
    public final String contentDescription;
    public final V.o_2 modifier;
    public final long tint;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Captures every argument for LabelViews.renderLabeled so the same call can be re-run. changed
     * and defaults are kept separately and passed in that order.
     */
    public IconRestart(h0.e_2 imageVector, String contentDescription, V.o_2 modifier, long tint, int changed, int defaults) {
        super(2);
        this.imageVector = imageVector;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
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
        h0.e_2 item = imageVector;
        String label = this.contentDescription;
        int defaults = this.defaultFlags;
        LabelViews.renderLabeled(item, label, modifier, tint, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
