package c2;

import android.content.Context;

/** Stand-in for Coil's ImageRequest under its obfuscated name: the same class. */
public class i_2 extends coil.request.ImageRequest {
    public i_2(Context context, Object data, int size) {
        super(context, data, size);
    }
}
