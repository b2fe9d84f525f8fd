package c2;

import android.content.Context;

/**
 * Stand-in for Coil's ImageRequest.Builder under its obfuscated name: the field c is the data, b
 * is size, a is build.
 */
public class h_2 extends coil.request.ImageRequest.Builder {
    public Object c;

    public h_2(Context context) {
        super(context);
    }

    /** size */
    public final h_2 b(int size) {
        size(size);
        return this;
    }

    /** build */
    public final i_2 a() {
        if (c != null) {
            data(c);
        }
        return build();
    }
}
