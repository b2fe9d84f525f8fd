package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for DataStore's Preferences under the invented name app.config.ConfigMap (only
 * ui5/ScreensKt.getMapValue, which nothing calls, uses it): entries is the key-value map.
 */
public final class ConfigMap {
    public final Map<ConfigKey, Object> entries = new LinkedHashMap<>();
}
