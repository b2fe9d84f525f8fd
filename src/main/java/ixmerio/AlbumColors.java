/*
 * Immutable bundle of nine colors, each held as a long, with value equality, hashing and text
 * output over all nine fields. DEFAULT is built once at class load from fixed RGB integers through
 * IxmeRioKt.toColor. IxmeRio builds a new instance from its animated colors on each pass it does
 * not skip, and IxmeRioContentLambda provides that instance under LocalAlbumColors.
 */
package ixmerio;

import c0.r_2;

public final class AlbumColors {
    /**
     * Built in the static block below; locals such as inkRgb name only some of the nine RGB
     * inputs, and all nine are passed in constructor order.
     */
    public static final AlbumColors DEFAULT;
    /**
     * Fields are declared alphabetically, but the constructor takes them as ink, inkRaised,
     * inkLine, wash, accent, accentDeep, paper, paperDim, paperMute; equals, hashCode and toString
     * all follow that constructor order.
     */
    public final long accent;
    public final long accentDeep;
    public final long ink;
    public final long inkLine;
    public final long inkRaised;
    public final long paper;
    public final long paperDim;
    public final long paperMute;
    public final long wash;

    static {
        int inkRgb = 1052172;
        int washRgb = 2367258;
        long color = IxmeRioKt.toColor(inkRgb);
        int accentDeepRgb = 2758664;
        int inkLineRgb = 2893343;
        DEFAULT = new AlbumColors(color, IxmeRioKt.toColor(1841172), IxmeRioKt.toColor(inkLineRgb), IxmeRioKt.toColor(washRgb), IxmeRioKt.toColor(15114588), IxmeRioKt.toColor(accentDeepRgb), IxmeRioKt.toColor(16051165), IxmeRioKt.toColor(14010036), IxmeRioKt.toColor(12759708));
    }

    public AlbumColors(long ink, long inkRaised, long inkLine, long wash, long accent, long accentDeep, long paper, long paperDim, long paperMute) {
        this.ink = ink;
        this.inkRaised = inkRaised;
        this.inkLine = inkLine;
        this.wash = wash;
        this.accent = accent;
        this.accentDeep = accentDeep;
        this.paper = paper;
        this.paperDim = paperDim;
        this.paperMute = paperMute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AlbumColors) {
            AlbumColors albumColors = (AlbumColors) obj;
            // Each of the nine field pairs goes through r_2.c in constructor order, and the first
            // false result ends the check with false.
            if (!r_2.c(this.ink, albumColors.ink) || !r_2.c(this.inkRaised, albumColors.inkRaised) || !r_2.c(this.inkLine, albumColors.inkLine) || !r_2.c(this.wash, albumColors.wash) || !r_2.c(this.accent, albumColors.accent) || !r_2.c(this.accentDeep, albumColors.accentDeep) || !r_2.c(this.paper, albumColors.paper) || !r_2.c(this.paperDim, albumColors.paperDim) || !r_2.c(this.paperMute, albumColors.paperMute)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields in constructor order: Long.hashCode(ink) * 31 seeds a chain of
        // C.j_2.f calls over the middle seven fields, and Long.hashCode(paperMute) is added last,
        // covering the same fields that equals compares.
        return Long.hashCode(this.paperMute) + C.j_2.f(this.paperDim, C.j_2.f(this.paper, C.j_2.f(this.accentDeep, C.j_2.f(this.accent, C.j_2.f(this.wash, C.j_2.f(this.inkLine, C.j_2.f(this.inkRaised, Long.hashCode(this.ink) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each color is rendered through r_2.i before the nine texts are joined in constructor
        // order.
        String inkText = r_2.i(this.ink);
        String inkRaisedText = r_2.i(this.inkRaised);
        String inkLineText = r_2.i(this.inkLine);
        String washText = r_2.i(this.wash);
        String accentText = r_2.i(this.accent);
        String accentDeepText = r_2.i(this.accentDeep);
        String paperText = r_2.i(this.paper);
        String paperDimText = r_2.i(this.paperDim);
        String paperMuteText = r_2.i(this.paperMute);
        return "AlbumColors(ink=" + inkText + ", inkRaised=" + inkRaisedText + ", inkLine=" + inkLineText + ", wash=" + washText + ", accent=" + accentText + ", accentDeep=" + accentDeepText + ", paper=" + paperText + ", paperDim=" + paperDimText + ", paperMute=" + paperMuteText + ")";
    }
}
