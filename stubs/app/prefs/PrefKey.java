package app.prefs;

/** Invented name for androidx.datastore.preferences.core.Preferences.Key (the same as j1.d_2). */
public final class PrefKey extends j1.d_2 {
    public PrefKey(String name) {
        super(name);
    }
}
