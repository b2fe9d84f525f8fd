/*
 * Delegates to MaterialThemeKt's typography local.
 */
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in for material3's TypographyKt: getLocalTypography. */
public final class TypographyKt {
    public static ProvidableCompositionLocal<Typography> getLocalTypography() {
        return MaterialThemeKt.getLocalTypography();
    }
}
