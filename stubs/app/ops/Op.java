package app.ops;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;

/**
 * Invented name for DataStore's corruption handler as the preferences factory passes it (kind 21):
 * the real NoOpCorruptionHandler, which rethrows.
 */
public final class Op implements CorruptionHandler<Preferences> {
    private final CorruptionHandler<Preferences> handler = new NoOpCorruptionHandler<>();

    public Op(int kind) {
    }

    @Override
    public Object handleCorruption(CorruptionException ex, Continuation<? super Preferences> continuation) {
        return handler.handleCorruption(ex, continuation);
    }
}
