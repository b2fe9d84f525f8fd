package font;

/**
 * Plain stand-in for Compose's AsyncTypefaceCache.AsyncTypefaceResult; only the constructor and
 * result that the unreached runCached/store in app/cache/CollectionDao.kt use.
 */
public final class CachedResult {
    public final Object result;

    public CachedResult(Object result) {
        this.result = result;
    }
}
