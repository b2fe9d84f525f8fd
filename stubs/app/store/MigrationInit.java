/*
 * Ignores its completion argument, while a compiled Kotlin suspend lambda passes it on to its
 * continuation base.
 */
package app.store;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.InitializerApi;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Invented name for the initializer of DataMigrationInitializer.getInitializer(migrations): hands
 * on to the real one.
 */
public final class MigrationInit implements Function2<InitializerApi<Preferences>, Continuation<? super Unit>, Object> {
    private final Function2<InitializerApi<Preferences>, Continuation<? super Unit>, Object> initializer;

    public MigrationInit(List<? extends DataMigration<Preferences>> migrations, Continuation<?> completion) {
        this.initializer = DataMigrationInitializer.Companion.getInitializer(migrations);
    }

    @Override
    public Object invoke(InitializerApi<Preferences> api, Continuation<? super Unit> continuation) {
        return initializer.invoke(api, continuation);
    }
}
