/*
 * Holds a release's palette as nine int tones and compares them field by field; DEFAULT is one
 * shared instance of that palette.
 */
package app.display;

/** Palette of a release: ink, accent and paper tones. */
public final class AlbumScheme {
    /**
     * Values are stored without validation or range checks; equals and hashCode read all nine.
     */
    public final int ink, inkRaised, inkLine, wash, accent, accentDeep, paper, paperDim, paperMute;

    public AlbumScheme(int ink, int inkRaised, int inkLine, int wash,
                       int accent, int accentDeep, int paper, int paperDim, int paperMute) {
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumScheme s)) return false;
        return ink == s.ink && inkRaised == s.inkRaised && inkLine == s.inkLine
                && wash == s.wash && accent == s.accent && accentDeep == s.accentDeep
                && paper == s.paper && paperDim == s.paperDim && paperMute == s.paperMute;
    }

    /**
     * Combines all nine tones with the multiplier of 31 in declaration order, so it stays
     * consistent with equals.
     */
    @Override public int hashCode() {
        int result = Integer.hashCode(ink);
        result = 31 * result + Integer.hashCode(inkRaised);
        result = 31 * result + Integer.hashCode(inkLine);
        result = 31 * result + Integer.hashCode(wash);
        result = 31 * result + Integer.hashCode(accent);
        result = 31 * result + Integer.hashCode(accentDeep);
        result = 31 * result + Integer.hashCode(paper);
        result = 31 * result + Integer.hashCode(paperDim);
        result = 31 * result + Integer.hashCode(paperMute);
        return result;
    }

    @Override
    public String toString() {
        return "AlbumScheme(ink=" + ink + ", inkRaised=" + inkRaised + ", inkLine=" + inkLine + ", wash=" + wash
                + ", accent=" + accent + ", accentDeep=" + accentDeep + ", paper=" + paper + ", paperDim=" + paperDim
                + ", paperMute=" + paperMute + ")";
    }

    /**
     * Built once when the class initialises. Because equality is by value, any scheme built with
     * these same nine values equals DEFAULT.
     */
    public static final AlbumScheme DEFAULT = new AlbumScheme(
            0x100E0C, 0x1C1814, 0x2C261F, 0x241F1A, 0xE6A15C, 0x2A1808,
            0xF4EBDD, 0xD5C6B4, 0xC2B29C);
}
