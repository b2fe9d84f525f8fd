package font;

/**
 * Plain stand-in for the suspend block that Compose's AsyncTypefaceCache.runCached runs on a miss;
 * only the fetch that the unreached runCached in app/cache/CollectionDao.kt calls.
 */
public interface FontFetch {
    Object fetch();
}
