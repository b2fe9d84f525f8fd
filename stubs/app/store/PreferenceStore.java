/*
 * Adds data(), which wraps getData in a new DataFlow on each call; PreferenceDataStore has no such
 * method.
 */
package app.store;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;
import app.flow.DataFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Invented name for androidx.datastore.preferences.core.PreferenceDataStore: a real one over
 * {@code delegate}; {@code data()} is getData.
 */
public class PreferenceStore implements DataStore<Preferences> {
    public final DataStore<Preferences> delegate;
    private final DataStore<Preferences> store;

    public PreferenceStore(DataStore<Preferences> delegate) {
        this.delegate = delegate;
        this.store = new PreferenceDataStore(delegate);
    }

    public final DataFlow data() {
        return new DataFlow(getData());
    }

    @Override
    public final Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public final Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
        return store.updateData(transform, continuation);
    }
}
