package app.cache;

import android.app.Application;
import android.content.Context;

import app.core.UnitValue;
import app.datastore.StoreDelegate;
import app.discogs.CommonHelpers;
import app.discogs.DaoInserter;
import app.fetch.FetchCoordinator;
import app.fetch.IndexedAction;
import app.files.FileSys;
import app.flow.CatchingFlow;
import app.flow.DataFlow;
import app.fn.UnaryFn;
import app.intrinsics.SuspendState;
import app.lists.Lists;
import app.mapping.MappedFlow;
import app.ops.Op;
import app.prefs.PrefKey;
import app.scope.TaskScope;
import app.storage.FileStorage;
import app.store.MigrationInit;
import app.store.PreferenceStore;
import app.store.StoreEngine;
import app.store.StoreStep;
import app.suspend.ContinuationBase;
import app.tasks.ContextTask;
import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.List;

/**
 * Which constructor was used decides what first holds. clearSettings and pruneBefore cast first to
 * FetchCoordinator, so they work only on instances built from an Application.
 */
public final class SettingsStore {
    /**
     * Each key is built from its string name. Changing a string gives a different key from the one
     * already stored under.
     */
    public static final PrefKey DISCOGS_TOKEN = new PrefKey("discogs_token");
    public static final PrefKey DISCOGS_USERNAME = new PrefKey("discogs_username");
    public static final PrefKey SILENCE_SECONDS = new PrefKey("silence_seconds");
    public static final PrefKey SENSITIVITY = new PrefKey("sensitivity");
    public static final PrefKey VISUALIZER_CONTRAST = new PrefKey("visualizer_contrast");
    public static final PrefKey VISUALIZER_STYLE = new PrefKey("visualizer_style");
    public static final PrefKey LISTENING_ARMED = new PrefKey("listening_armed");
    public static final PrefKey COLLECTION_SYNC_EPOCH = new PrefKey("collection_sync_epoch");
    public static final PrefKey WIIM_HOST = new PrefKey("wiim_host");
    public static final PrefKey WIIM_NAME = new PrefKey("wiim_name");
    public static final PrefKey WIIM_TRIGGER_MODE = new PrefKey("wiim_trigger_mode");
    public static final PrefKey WIIM_AUTO_OPEN = new PrefKey("wiim_auto_open");
    public static final PrefKey STYLUS_RATED_HOURS = new PrefKey("stylus_rated_hours");
    public static final PrefKey SPOTIFY_AUTO_OPEN = new PrefKey("spotify_auto_open");
    public static final PrefKey SPOTIFY_MODES = new PrefKey("spotify_modes");
    public final Object first;
    public final Object second;

    public SettingsStore(VinylDatabase_Impl database) {
        this.first = database;
        this.second = new DaoInserter(database, 11);
    }

    public SettingsStore(Application app) {
        Context applicationContext = app.getApplicationContext();
        StoreDelegate delegate = SettingsDataStore.DELEGATE;
        FetchCoordinator instance = delegate.instance;
        // The first read skips the lock. The second check inside the lock keeps two threads from
        // each building a StoreEngine. Every caller ends up with the same delegate.instance.
        if (instance == null) {
            // Builds the shared store once, guarded by the delegate's lock
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // The application context is used so the shared store does not hold an
                    // Activity.
                    Context context = applicationContext.getApplicationContext();
                    UnaryFn migrationSource = delegate.migrationSource;
                    // Migrations come from the delegate's source and run through MigrationInit as
                    // the engine's only initializer.
                    List migrations = (List) migrationSource.apply(context);
                    TaskScope scope = delegate.scope;
                    ContextTask producer = new ContextTask(context, 5, delegate);
                    FileStorage storage = new FileStorage(FileSys.SYSTEM, new IndexedAction(22, producer));
                    Op op = new Op(21);
                    List initializers = Lists.of(new MigrationInit(migrations, null));
                    StoreEngine engine = new StoreEngine(storage, initializers, op, scope);
                    FetchCoordinator wrapper = new FetchCoordinator(engine);
                    delegate.instance = new FetchCoordinator(wrapper);
                }
                instance = delegate.instance;
            }
        }
        this.first = instance;
        // Assumes the wrapped delegate is a PreferenceStore.
        DataFlow data = ((PreferenceStore) ((FetchCoordinator) this.first).delegate).data();
        MappedFlow mappedFlow = new MappedFlow(2, data);
        StoreStep step = new StoreStep(3, null, 1);
        // second is the mapped settings flow wrapped in a CatchingFlow.
        this.second = new CatchingFlow(mappedFlow, 1, step);
    }

    public Object clearSettings(boolean value, ContinuationBase continuation) {
        Object result = CommonHelpers.edit((FetchCoordinator) this.first, new FlagEdit(value, null), continuation);
        // The suspended marker is passed back unchanged so the caller suspends. Any other edit
        // result is replaced by UnitValue.INSTANCE.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public Object pruneBefore(long epochMs, PruneContinuation continuation) {
        Object result = CommonHelpers.edit((FetchCoordinator) this.first, new TimestampEdit(epochMs, null), continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
