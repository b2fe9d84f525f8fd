package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for material-icons' lazily built icon caches under the invented name
 * icons.SettingsIcons: settingsIcon is the cache field of Icons.Outlined.Tune; named gives any
 * named icon (made once).
 */
public final class SettingsIcons {
    public static vector.ShelfItemHolder settingsIcon;

    private static final Map<String, vector.ShelfItemHolder> ICONS = new HashMap<>();

    public static synchronized vector.ShelfItemHolder named(String name) {
        // Icons made here hold no paths, so they draw nothing.
        return ICONS.computeIfAbsent(name, n -> new vector.ShelfItemHolder(n, java.util.Collections.emptyList()));
    }
}
