package app.config;

/** Plain stand-in for DataStore's Preferences.Key under the invented name app.config.ConfigKey: a named key. */
public final class ConfigKey {
    /**
     * Keys compare by identity here, whereas DataStore keys are equal by name.
     */
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }
}
