/*
 * Wraps a Preferences DataStore by handing it to PreferenceStore.
 */
package app.fetch;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import app.store.PreferenceStore;

/** Invented name for androidx.datastore.preferences.core.PreferenceDataStore (as PreferenceStore). */
public final class FetchCoordinator extends PreferenceStore {
    public FetchCoordinator(DataStore<Preferences> delegate) {
        super(delegate);
    }
}
