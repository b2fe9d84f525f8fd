package font;

/**
 * Plain stand-in for the Compose State that TypefaceDirtyTracker watches (its current value);
 * only the value that the unreached members of app/cache/CollectionDao.kt read.
 */
public interface TypefaceState {
    Object getValue();
}
