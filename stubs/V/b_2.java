package V;

import androidx.compose.ui.Alignment;

/**
 * Stand-in for Compose ui's Alignment.Companion under its obfuscated name: d TopStart, h Center,
 * m Top, n CenterVertically, p Start, q CenterHorizontally.
 */
public final class b_2 {
    public static final g_2 d = (g_2) Alignment.TopStart;
    public static final g_2 h = (g_2) Alignment.Center;
    public static final f_2 m = (f_2) Alignment.Top;
    public static final f_2 n = (f_2) Alignment.CenterVertically;
    public static final e_2 p = (e_2) Alignment.Start;
    public static final e_2 q = (e_2) Alignment.CenterHorizontally;
}
