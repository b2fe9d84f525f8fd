/*
 * Delegates to MaterialThemeKt's content-colour local.
 */
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in for material3's ContentColorKt: getLocalContentColor. */
public final class ContentColorKt {
    public static ProvidableCompositionLocal<Object> getLocalContentColor() {
        return MaterialThemeKt.getLocalContentColor();
    }
}
