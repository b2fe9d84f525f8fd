package t;

import androidx.compose.foundation.layout.Arrangement;

/** Stand-in for Compose foundation's Arrangement under its obfuscated name: a Start, b Top, c Center, g spacedBy. */
public final class j_2 {
    public static final b_2 a = (b_2) Arrangement.Start;
    public static final d_2 b = (d_2) Arrangement.Top;
    public static final g_2 c = (g_2) Arrangement.Center;

    /** spacedBy */
    public static g_2 g(float space) {
        return new g_2(space);
    }
}
