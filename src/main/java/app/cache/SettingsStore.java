/*
 * Keeps app settings in a preferences store and changes them through suspending setters. An
 * instance built from an Application gets one shared store from SettingsDataStore.DELEGATE,
 * creating it under a lock on first use, and wraps that store's data in a mapped flow that catches
 * errors. Every setter calls PreferencesKt.edit on the store, and most go through put, which
 * writes a value or removes the key when the value is null. readSettings turns a Preferences
 * snapshot into a UserSettings, filling each missing key from a default-built UserSettings.
 */
package app.cache;

import android.app.Application;
import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import app.datastore.StoreDelegate;
import app.discogs.DaoInserter;
import app.display.VisualStyle;
import app.fetch.FetchCoordinator;
import app.fetch.IndexedAction;
import app.files.FileSys;
import app.flow.CatchingFlow;
import app.flow.DataFlow;
import app.fn.UnaryFn;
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
import app.tasks.ContextTask;
import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Which constructor was used decides what first holds. The setters cast first to
 * FetchCoordinator, so they work only on instances built from an Application.
 */
public final class SettingsStore {
    /**
     * Most keys are written through put and read by readSettings with the same constant.
     * SENSITIVITY, LISTENING_ARMED and COLLECTION_SYNC_EPOCH are written by their own edit actions
     * instead, and VISUALIZER_STYLE holds an enum name rather than the enum.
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
    /**
     * Holds a DaoInserter over the database or the catching flow over the store's data, depending
     * on the constructor, the same way first does.
     */
    public final Object second;

    public SettingsStore(VinylDatabase_Impl database) {
        this.first = database;
        this.second = new DaoInserter(database, 11);
    }

    public SettingsStore(Application app) {
        Context applicationContext = app.getApplicationContext();
        StoreDelegate delegate = SettingsDataStore.DELEGATE;
        // The instance is read without the lock first, so once the store exists, later
        // constructions skip synchronization.
        FetchCoordinator instance = delegate.instance;
        if (instance == null) {
            // Builds the shared store once, guarded by the delegate's lock
            synchronized (delegate.lock) {
                // The check is repeated inside the lock because another thread may have built the
                // store between the first check and taking the lock; without it, two stores could
                // exist.
                if (delegate.instance == null) {
                    Context context = applicationContext.getApplicationContext();
                    UnaryFn migrationSource = delegate.migrationSource;
                    // The migration list comes from the delegate's migrationSource applied to the
                    // application context, and it becomes the single MigrationInit initializer.
                    List migrations = (List) migrationSource.apply(context);
                    TaskScope scope = delegate.scope;
                    ContextTask producer = new ContextTask(context, 5, delegate);
                    FileStorage storage = new FileStorage(FileSys.SYSTEM, new IndexedAction(22, producer));
                    Op op = new Op(21);
                    List initializers = Lists.of(new MigrationInit(migrations, null));
                    StoreEngine engine = new StoreEngine(storage, initializers, op, scope);
                    FetchCoordinator wrapper = new FetchCoordinator(engine);
                    // The engine is wrapped twice in FetchCoordinator, and the outer wrapper is
                    // the instance that is shared and that every setter casts.
                    delegate.instance = new FetchCoordinator(wrapper);
                }
                // The instance is read inside the lock so that a thread that lost the race takes
                // the one the winner stored.
                instance = delegate.instance;
            }
        }
        this.first = instance;
        // This needs first to be set already, which is why the assignment above comes before the
        // flow is built.
        DataFlow data = ((PreferenceStore) ((FetchCoordinator) this.first).delegate).data();
        MappedFlow mappedFlow = new MappedFlow(2, data);
        StoreStep step = new StoreStep(3, null, 1);
        this.second = new CatchingFlow(mappedFlow, 1, step);
    }

    /**
     * Writes through PreferenceSetBooleanAction rather than put, so that action decides which key
     * changes.
     */
    public Object setListeningArmed(boolean value, Continuation continuation) {
        Object result = PreferencesKt.edit((FetchCoordinator) this.first, new PreferenceSetBooleanAction(value, null), continuation);
        // The suspended marker is passed back unchanged so the caller suspends. Any other edit
        // result is replaced by Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object setLastCollectionSync(long epochMs, Continuation continuation) {
        // Follows the same pattern as setListeningArmed with a long-valued action; the edit either
        // suspends or completes with Unit.INSTANCE.
        Object result = PreferencesKt.edit((FetchCoordinator) this.first, new PreferenceSetLongAction(epochMs, null), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Stored within 0..1. */
    public Object setSensitivity(float value, Continuation continuation) {
        // Uses its own float action instead of put, and the value goes to that action unchanged,
        // with no clamping in this method.
        Object result = PreferencesKt.edit((FetchCoordinator) this.first, new PreferenceSetFloatAction(value, null), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object setDiscogsToken(String token, Continuation continuation) {
        return put(DISCOGS_TOKEN, token, continuation);
    }

    public Object setDiscogsUsername(String username, Continuation continuation) {
        return put(DISCOGS_USERNAME, username, continuation);
    }

    public Object setSilenceSeconds(int seconds, Continuation continuation) {
        return put(SILENCE_SECONDS, seconds, continuation);
    }

    public Object setVisualizerContrast(float contrast, Continuation continuation) {
        return put(VISUALIZER_CONTRAST, contrast, continuation);
    }

    public Object setVisualizerStyle(VisualStyle style, Continuation continuation) {
        // The enum constant's name is stored so that readSettings can turn it back with
        // VisualStyle.valueOf. Renaming a constant therefore sends names stored earlier to the
        // default.
        return put(VISUALIZER_STYLE, style.name(), continuation);
    }

    public Object setWiimHost(String host, Continuation continuation) {
        return put(WIIM_HOST, host, continuation);
    }

    public Object setWiimName(String name, Continuation continuation) {
        return put(WIIM_NAME, name, continuation);
    }

    public Object setWiimTriggerMode(String mode, Continuation continuation) {
        return put(WIIM_TRIGGER_MODE, mode, continuation);
    }

    public Object setWiimAutoOpen(boolean enabled, Continuation continuation) {
        return put(WIIM_AUTO_OPEN, enabled, continuation);
    }

    /** null removes the rating. */
    public Object setStylusRatedHours(Float hours, Continuation continuation) {
        return put(STYLUS_RATED_HOURS, hours, continuation);
    }

    public Object setSpotifyAutoOpen(boolean enabled, Continuation continuation) {
        return put(SPOTIFY_AUTO_OPEN, enabled, continuation);
    }

    public Object setSpotifyModes(String modes, Continuation continuation) {
        return put(SPOTIFY_MODES, modes, continuation);
    }

    /** Writes value under key, or removes the key when value is null. */
    private Object put(PrefKey key, Object value, Continuation continuation) {
        // The lambda runs inside the edit on the mutable preferences, with key and value captured
        // from put's arguments.
        Object result = PreferencesKt.edit((FetchCoordinator) this.first, (preferences, edit) -> {
            // Removing the key rather than storing null lets readSettings fall back to the default
            // for it.
            if (value == null) {
                preferences.remove(key.key);
            } else {
                preferences.set(key.key, value);
            }
            return Unit.INSTANCE;
        }, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * The settings held in preferences (the mapping behind second). A key never written gives the
     * value of UserSettings(), and so does a style name VisualStyle does not know.
     */
    public static UserSettings readSettings(Preferences preferences) {
        // This object is built only for its field values, which serve as the fallbacks below.
        UserSettings defaults = new UserSettings();
        VisualStyle style;
        try {
            // valueOf resolves the stored name, or the default style's own name when none is
            // stored.
            style = VisualStyle.valueOf(read(preferences, VISUALIZER_STYLE, defaults.visualizerStyle.name()));
        } catch (IllegalArgumentException unknown) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // catching it here keeps one bad value from failing the whole read.
            style = defaults.visualizerStyle;
        }
        // The arguments are positional, so this order must match the order of the UserSettings
        // constructor parameters.
        return new UserSettings(
                read(preferences, DISCOGS_TOKEN, defaults.discogsToken),
                read(preferences, DISCOGS_USERNAME, defaults.discogsUsername),
                read(preferences, SILENCE_SECONDS, defaults.silenceSeconds),
                read(preferences, SENSITIVITY, defaults.sensitivity),
                read(preferences, VISUALIZER_CONTRAST, defaults.visualizerContrast),
                style,
                read(preferences, LISTENING_ARMED, defaults.listeningArmed),
                read(preferences, COLLECTION_SYNC_EPOCH, defaults.lastCollectionSyncEpochMs),
                read(preferences, WIIM_HOST, defaults.wiimHost),
                read(preferences, WIIM_NAME, defaults.wiimName),
                read(preferences, WIIM_TRIGGER_MODE, defaults.wiimTriggerMode),
                read(preferences, WIIM_AUTO_OPEN, defaults.wiimAutoOpen),
                read(preferences, STYLUS_RATED_HOURS, defaults.stylusRatedHours),
                read(preferences, SPOTIFY_AUTO_OPEN, defaults.spotifyAutoOpen),
                read(preferences, SPOTIFY_MODES, defaults.spotifyModes));
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Preferences preferences, PrefKey key, T fallback) {
        // get gives null for an absent key, and that selects the fallback.
        Object value = preferences.get(key.key);
        // The cast is unchecked because of erasure, so a stored value whose type differs from the
        // fallback is not caught here but only where the result is used.
        return value == null ? fallback : (T) value;
    }
}
