package app.store;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Storage;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Invented name for androidx.datastore.core.DataStoreImpl (what DataStoreFactory.create builds):
 * the real one, made from the same storage, initializers, corruption handler and scope.
 */
public final class StoreEngine implements DataStore<Preferences> {
    private final DataStore<Preferences> store;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public StoreEngine(Storage<Preferences> storage, List initializers, CorruptionHandler<Preferences> corruptionHandler, CoroutineScope scope) {
        this.store = new DataStoreImpl<>(storage, initializers, corruptionHandler, scope);
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
        return store.updateData(transform, continuation);
    }
}
