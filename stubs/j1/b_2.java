package j1;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stand-in for androidx.datastore.preferences.core.MutablePreferences under its obfuscated name:
 * {@code d} is set. The real class is final, so this wraps the real one that an edit hands in.
 */
public final class b_2 {
    public final MutablePreferences preferences;

    public b_2(MutablePreferences preferences) {
        this.preferences = preferences;
    }

    /** A real MutablePreferences comes back wrapped; anything else unchanged. */
    public static Object of(Object value) {
        return value instanceof MutablePreferences ? new b_2((MutablePreferences) value) : value;
    }

    public void d(d_2 key, Object value) {
        preferences.set(key.key, value);
    }
}
