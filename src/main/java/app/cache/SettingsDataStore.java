/*
 * A static holder for one StoreDelegate named settings, created when the class is first loaded.
 */
package app.cache;

import app.datastore.StoreDelegate;

/**
 * The settings file, preferencesDataStore(name = "settings"). One delegate for the process, so
 * every SettingsStore reads and writes the same store.
 */
public final class SettingsDataStore {
    public static final StoreDelegate DELEGATE = new StoreDelegate("settings");
}
