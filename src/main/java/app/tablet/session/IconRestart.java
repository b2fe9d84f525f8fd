/*
 * Replays one material3 Icon call from stored arguments: the constructor captures them, and each
 * invoke hands them back to Icon together with the composer it receives.
 */
package app.tablet.session;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IconRestart extends Lambda implements Function2 {
    public final h0.e_2 imageVector;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Icon's tint, carried as a long and passed to Icon unchanged.
     */
    public final long tint;
    /**
     * Changed flags of the original call; for example, 0b10 is sent to updateChangedFlags as 0b11.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Captures every argument for material3's Icon so the same call can be re-run. changed
     * and defaults are kept separately and passed in that order.
     */
    public IconRestart(h0.e_2 imageVector, String contentDescription, Modifier modifier, long tint, int changed, int defaults) {
        // Arity 2 matches invoke's two parameters, the composer and the int.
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
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming int is unused. The call uses the captured flags with the low bit set, and
        // the default flags unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        h0.e_2 item = imageVector;
        String label = this.contentDescription;
        int defaults = this.defaultFlags;
        IconKt.Icon(item, label, modifier, tint, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
