package j1;

import androidx.datastore.preferences.core.Preferences;

/**
 * Stand-in for androidx.datastore.preferences.core.Preferences.Key under its obfuscated name.
 * The real class is final, so this holds the real key ({@code key}), made from the same name.
 */
public class d_2 {
    public final Preferences.Key<Object> key;

    public d_2(String name) {
        this.key = new Preferences.Key<>(name);
    }
}
