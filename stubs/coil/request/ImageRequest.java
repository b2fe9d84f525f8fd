package coil.request;

import android.content.Context;

/**
 * Stand-in for Coil's ImageRequest: the data (a URL) and the size asked for; nothing is fetched.
 * c2.i_2 is this class.
 */
public class ImageRequest {
    public final Context context;
    public final Object data;
    public final int size;

    public ImageRequest(Context context, Object data, int size) {
        this.context = context;
        this.data = data;
        this.size = size;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }

    /** Stand-in for ImageRequest.Builder: data, size, crossfade, build. c2.h_2 is this class. */
    public static class Builder {
        protected final Context context;
        protected Object model;
        protected int requestedSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder data(Object data) {
            this.model = data;
            return this;
        }

        public Builder size(int size) {
            this.requestedSize = size;
            return this;
        }

        /**
         * The enable flag is ignored here, whereas Coil's Builder.crossfade sets a crossfade
         * transition when it is true.
         */
        public Builder crossfade(boolean enable) {
            return this;
        }

        public c2.i_2 build() {
            return new c2.i_2(context, model, requestedSize);
        }
    }
}
