package textstyle;

/**
 * Stand-in for Compose ui-text's TextStyle under the invented name textstyle.FontStyle (ixmerio's
 * theme): the same class; every TextStyle the stand-in makes is of this class.
 */
public class FontStyle extends B0.L_2 {
    public FontStyle(long color, long fontSize, Object fontWeight, Object fontFamily, String fontFeatureSettings,
            long letterSpacing, int textAlign, long lineHeight, int mask) {
        super(color, fontSize, fontWeight, fontFamily, fontFeatureSettings, letterSpacing, textAlign, lineHeight, mask);
    }
}
