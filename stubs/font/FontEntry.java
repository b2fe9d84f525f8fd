package font;

/** Stand-in for Compose ui-text's ResourceFont under the invented name font.FontEntry: its resource, weight and style. */
public class FontEntry {
    public final int resId;
    public final Object weight;
    public final int style;

    public FontEntry(int resId, Object weight, int style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }
}
