package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for Compose foundation's PaddingKt/OffsetKt under an obfuscated name: e padding(all),
 * f padding(horizontal, vertical), g its $default, h padding(start, top, end, bottom), i its
 * $default. Values are dp.
 */
public final class b_2 {
    public static Modifier.Element e(Modifier modifier, float all) {
        return PaddingKt.padding(modifier, all);
    }

    public static Modifier.Element f(Modifier modifier, float horizontal, float vertical) {
        return PaddingKt.padding(modifier, horizontal, vertical);
    }

    public static Modifier.Element g(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding(modifier, horizontal, vertical, mask);
    }

    public static Modifier.Element h(Modifier modifier, float start, float top, float end, float bottom) {
        return PaddingKt.padding(modifier, start, top, end, bottom);
    }

    public static Modifier.Element i(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, start, top, end, bottom, mask);
    }
}
