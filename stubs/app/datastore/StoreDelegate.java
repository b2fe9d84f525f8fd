package app.datastore;

import app.fetch.FetchCoordinator;
import app.fn.UnaryFn;
import app.scope.TaskScope;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Invented name for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate, made
 * with the defaults of preferencesDataStore(name): no migrations, a scope on Dispatchers.IO with
 * a SupervisorJob. Its getValue is inlined where it is read (SettingsStore); {@code instance} is
 * the one store built under {@code lock}.
 */
public final class StoreDelegate {
    public final String name;
    public final UnaryFn migrationSource;
    public final TaskScope scope;
    public final Object lock = new Object();
    public volatile FetchCoordinator instance;

    public StoreDelegate(String name) {
        this.name = name;
        this.migrationSource = context -> CollectionsKt.emptyList();
        this.scope = new TaskScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
