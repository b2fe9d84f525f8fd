package B0;

import androidx.compose.ui.text.TextStyle;

/** Stand-in for Compose ui-text's TextStyle under its obfuscated name: the same class; a is copy$default. */
public class L_2 extends TextStyle {
    public L_2(long color, long fontSize, Object fontWeight, Object fontFamily, String fontFeatureSettings,
            long letterSpacing, int textAlign, long lineHeight, int mask) {
        super(color, fontSize, fontWeight, fontFamily, fontFeatureSettings, letterSpacing, textAlign, lineHeight, mask);
    }

    /** copy$default(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, ..., mask) */
    public static L_2 a(TextStyle style, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object unused1, Object unused2, int mask) {
        // A null style falls back to TextStyle.Default here, where Compose's TextStyle.copy needs
        // a non-null style.
        TextStyle base = style != null ? style : TextStyle.Default;
        return base.merge(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight);
    }
}
