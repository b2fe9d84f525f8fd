package app.ui6

import J.c0_2
import android.content.Context
import app.display.AlbumScheme
import ixmerio.IxmeRioRegistry

/**
 * Loads the [AlbumScheme] for [query] and pushes it onto [resultHolder]. A null
 * or blank query yields [AlbumScheme.DEFAULT]. Checks [IxmeRioRegistry]'s
 * synchronized cache first and falls back to [IxmeRioRegistry.load] on a
 * miss.
 */
internal class LocationLoader(private val query: String?, private val context: Context, private val resultHolder: c0_2) {
    suspend fun run() {
        // Blank also covers whitespace-only queries like " ", which get the default without any
        // lookup.
        if (query == null || query.isBlank()) {
            resultHolder.value = AlbumScheme.DEFAULT
            return
        }
        val cached = query?.let {
            // The read holds the cache's own monitor.
            synchronized(IxmeRioRegistry.cache) {
                IxmeRioRegistry.cache[query]
            }
        }
        if (cached != null) {
            resultHolder.value = cached
            return
        }

        // A cache miss suspends on load.
        val scheme = IxmeRioRegistry.load(context, query)
        resultHolder.value = scheme
    }
}
