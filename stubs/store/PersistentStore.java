package store;

/**
 * Plain stand-in for DataStore's DataStoreImpl as its InitDataStore uses it; only what the
 * unreached runInit in app/cache/PlaySessionDao.kt calls: readState (readDataOrHandleCorruption),
 * coordinator().lock(block) and cache.update(state). The nested types stand in for
 * InterProcessCoordinator and DataStoreInMemoryCache; the store holds one value, null at first.
 */
public class PersistentStore {
    public final Cache cache = new Cache();
    private final Coordinator coordinator = new Coordinator();

    public static StoreState readState(PersistentStore store, boolean hasWriteFileLock) {
        // Returns the cached value and ignores hasWriteFileLock, while DataStore's
        // readDataOrHandleCorruption reads the data from the file.
        return new StoreState(store.cache.state == null ? null : store.cache.state.value);
    }

    public Coordinator coordinator() {
        return coordinator;
    }

    /** Stands in for InterProcessCoordinator: lock runs the block at once. */
    public static final class Coordinator {
        public Object lock(InitLock block) {
            return block.invoke();
        }
    }

    /** Stands in for DataStoreInMemoryCache: holds the last state. */
    public static final class Cache {
        public StoreState state;

        public void update(StoreState newState) {
            state = newState;
        }
    }
}
