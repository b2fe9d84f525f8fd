package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for Compose's SaveableStateRegistryImpl (its value providers by key); only the
 * listeners map the unreached unregister in app/cache/ReleaseCacheDao.java uses.
 */
public class ListenerRegistry {
    public final Map<Object, Object> listeners = new LinkedHashMap<>();
}
