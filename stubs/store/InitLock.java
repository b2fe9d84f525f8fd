package store;

import kotlin.coroutines.Continuation;

/**
 * Plain stand-in for the suspend lambda DataStoreImpl's InitDataStore runs under the
 * inter-process lock (read the data after the init tasks); only the (store, owner, continuation)
 * constructor the unreached runInit in app/cache/PlaySessionDao.kt calls. invoke reads the state.
 */
public final class InitLock {
    public final PersistentStore store;
    public final Object owner;

    /**
     * Ignores the continuation; invoke returns the state, never resuming it.
     */
    public InitLock(PersistentStore store, Object owner, Continuation<?> continuation) {
        this.store = store;
        this.owner = owner;
    }

    public StoreState invoke() {
        return PersistentStore.readState(store, true);
    }
}
