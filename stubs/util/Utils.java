package util;

import androidx.core.graphics.ColorUtils;

/** Invented name for androidx.core's ColorUtils HSL conversions. */
public final class Utils {
    public static float[] colorToHsl(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return hsl;
    }

    public static int hslToColor(float hue, float saturation, float lightness) {
        return ColorUtils.HSLToColor(new float[]{hue, saturation, lightness});
    }
}
