package G;

import J.U0;

/** Stand-in for material3's TypographyKt under its obfuscated name: a is LocalTypography. */
public final class R0_2 {
    public static final U0 a = (U0) (Object) androidx.compose.material3.MaterialThemeKt.getLocalTypography();
}
