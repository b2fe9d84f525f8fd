package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for Compose foundation's SizeKt under an obfuscated name: b fillMaxSize(fraction),
 * c fillMaxSize(), d fillMaxWidth(fraction), e height, i size, l width; the
 * field b is FillWholeMaxHeight. Values are dp.
 */
public final class c_2 {
    public static final FillElement b = SizeKt.FillWholeMaxHeight;

    public static Modifier.Element b(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    public static Modifier.Element c(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }

    public static Modifier.Element d(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier.Element e(Modifier modifier, float height) {
        return SizeKt.height(modifier, height);
    }

    public static Modifier.Element i(Modifier modifier, float size) {
        return SizeKt.size(modifier, size);
    }

    public static Modifier.Element l(Modifier modifier, float width) {
        return SizeKt.width(modifier, width);
    }
}
