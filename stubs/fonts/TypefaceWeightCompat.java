package fonts;

import android.graphics.Typeface;

/**
 * Stand-in for Compose ui-text's TypefaceHelperMethodsApi28.create: hands on to
 * Typeface.create(Typeface, int, boolean) (API 28).
 */
public final class TypefaceWeightCompat {
    private TypefaceWeightCompat() {
    }

    public static Typeface create(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
