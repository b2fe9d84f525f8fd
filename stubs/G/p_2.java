package G;

import J.U0;

/** Stand-in for material3's ContentColorKt under its obfuscated name: a is LocalContentColor. */
public final class p_2 {
    public static final U0 a = (U0) (Object) androidx.compose.material3.MaterialThemeKt.getLocalContentColor();
}
