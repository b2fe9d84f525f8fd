package app.ui.settings;

import J.p_2;

import L2.a_2;

import L2.Function2;

import V.o_2;

import app.ui4.UiScreens;

import java.util.List;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link UiScreens#showDebugLog}.
 */
public final class DebugLogRestart implements Function2 {
    public final List collected;
    public final List librarySnapshot;
    public final a_2 onPlay;
    public final String cover;
    public final String subtitle;
    public final o_2 style;
    public final int changed;

    public DebugLogRestart(List list, List list2, a_2 function0, String str, String str2, o_2 modifierHolder, int i) {
        this.collected = list;
        this.librarySnapshot = list2;
        this.onPlay = function0;
        this.cover = str;
        this.subtitle = str2;
        this.style = modifierHolder;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. Its value is ignored, and the stored
        // flags are used instead.
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is always set before V. For example, stored flags 6 become 7, and 1 stays
        // 1.
        int i = J.d_2.V(this.changed | 1);
        String str = this.subtitle;
        o_2 modifierHolder = this.style;
        UiScreens.showDebugLog(this.collected, this.librarySnapshot, this.onPlay, this.cover, str, modifierHolder, composer, i);
        return Unit.INSTANCE;
    }
}
