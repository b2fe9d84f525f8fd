package androidx.compose.ui.text;

/**
 * Stand-in for Compose ui-text's TextStyle: the parts the code sets (colour, size, weight,
 * family, letter spacing, line height, alignment, font features); nothing is laid out. B0.L_2 and
 * textstyle.FontStyle are this class. Colours and text units are the packed longs of compiled code.
 */
public class TextStyle {
    public static final TextStyle Default = new TextStyle(16L, 0L, null, null, null, 0L, 0, 0L, 0);

    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    /** The compiled TextStyle(color, fontSize, fontWeight, fontFamily, fontFeatureSettings, letterSpacing, textAlign, lineHeight, mask). */
    public TextStyle(long color, long fontSize, Object fontWeight, Object fontFamily, String fontFeatureSettings,
            long letterSpacing, int textAlign, long lineHeight, int mask) {
        // The mask is ignored and every argument is kept as given, whereas compiled Kotlin
        // replaces masked arguments with their defaults.
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    /** This style with the given parts (a zero colour/unit or null keeps this style's part). */
    public textstyle.FontStyle merge(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, long lineHeight) {
        return new textstyle.FontStyle(
                color != 0L ? color : this.color,
                fontSize != 0L ? fontSize : this.fontSize,
                fontWeight != null ? fontWeight : this.fontWeight,
                fontFamily != null ? fontFamily : this.fontFamily,
                fontFeatureSettings,
                letterSpacing != 0L ? letterSpacing : this.letterSpacing,
                textAlign,
                lineHeight != 0L ? lineHeight : this.lineHeight,
                0);
    }

    @Override
    public String toString() {
        // This shows only the font size, whereas Compose's TextStyle prints every attribute.
        return "TextStyle(size=" + androidx.compose.ui.unit.TextUnits.describe(fontSize) + ")";
    }
}
