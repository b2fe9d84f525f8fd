package font;

import java.util.Objects;

/**
 * Plain stand-in for Compose's AsyncTypefaceCache.Key; only the constructor the unreached
 * runCached/store in app/cache/CollectionDao.kt call. Equal when the requests are equal.
 */
public final class CacheKey {
    public final TypefaceRequest request;

    public CacheKey(TypefaceRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && Objects.equals(((CacheKey) other).request, request);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(request);
    }
}
