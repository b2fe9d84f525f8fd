package Z0;

import android.graphics.Typeface;

/** Plain stand-in for androidx.core's FontRequestWorker.TypefaceResult under its obfuscated name: a the typeface, b the result code (0 = success). */
public final class f_2 {
    public final Typeface a;
    public final int b;

    public f_2(Typeface a, int b) {
        this.a = a;
        this.b = b;
    }
}
