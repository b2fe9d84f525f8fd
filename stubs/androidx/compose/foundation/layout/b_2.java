package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for Compose foundation's PaddingKt/OffsetKt under an obfuscated name: e padding(all),
 * f padding(horizontal, vertical), g its $default, h padding(start, top, end, bottom), i its
 * $default, c offset(x, y). Values are dp.
 */
public final class b_2 {
    public static Modifier.Element e(V.Modifier modifier, float all) {
        return PaddingKt.padding((Modifier) modifier, all);
    }

    public static Modifier.Element f(V.Modifier modifier, float horizontal, float vertical) {
        return PaddingKt.padding((Modifier) modifier, horizontal, vertical);
    }

    public static Modifier.Element g(V.Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding((Modifier) modifier, horizontal, vertical, mask);
    }

    public static Modifier.Element h(V.Modifier modifier, float start, float top, float end, float bottom) {
        return PaddingKt.padding((Modifier) modifier, start, top, end, bottom);
    }

    public static Modifier.Element i(V.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding((Modifier) modifier, start, top, end, bottom, mask);
    }

    public static Modifier.Element c(V.Modifier modifier, float x, float y) {
        return PaddingKt.offset((Modifier) modifier, x, y);
    }
}
