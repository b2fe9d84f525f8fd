package support;

/**
 * Plain stand-in for the lock object Compose's AsyncTypefaceCache synchronises on (an R8-merged
 * class built with a kind); only the constructor the unreached CollectionDao(kind)
 * constructor in app/cache/CollectionDao.kt calls. Used only as a monitor.
 */
public final class SyncLock {
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }
}
