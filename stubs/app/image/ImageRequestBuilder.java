package app.image;

import android.content.Context;

/** Stand-in for Coil's ImageRequest.Builder under the invented name: the field data, size, build. */
public class ImageRequestBuilder extends c2.h_2 {
    public Object data;

    public ImageRequestBuilder(Context context) {
        super(context);
    }

    @Override
    public c2.i_2 build() {
        if (data != null) {
            c = data;
            model = data;
        }
        return super.build();
    }
}
