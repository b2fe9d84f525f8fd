package store;

/**
 * Plain stand-in for DataStore's State (the value read from disk, with its version); only the type
 * the unreached DataStore InitDataStore part of app/cache/PlaySessionDao.kt names. It holds the value.
 */
public class StoreState {
    public final Object value;

    public StoreState(Object value) {
        this.value = value;
    }
}
