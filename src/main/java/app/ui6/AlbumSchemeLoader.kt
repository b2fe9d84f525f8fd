/*
 * A suspend block that resolves an AlbumScheme for query and writes it into schemeState, its only
 * output. invoke starts it with the continuation passed as the second argument. Blank queries go
 * straight to the default, a cached scheme is used without loading, and otherwise the result of
 * SchemeLoader.load is awaited before the state is set.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import android.content.Context
import app.display.AlbumScheme
import ixmerio.SchemeLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads the [AlbumScheme] for [query] and pushes it onto [schemeState]. A null
 * or blank query yields [AlbumScheme.DEFAULT]. Checks [SchemeLoader]'s
 * synchronized cache first and falls back to [SchemeLoader.load] on a
 * miss.
 */
internal class AlbumSchemeLoader(
    private val query: String?,
    private val context: Context,
    private val schemeState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        // Blank also covers whitespace-only queries like " ", which get the default without any
        // lookup.
        if (query == null || query.isBlank()) {
            schemeState.value = AlbumScheme.DEFAULT
            return
        }
        val cached = query?.let {
            // The read holds the cache's own monitor.
            synchronized(SchemeLoader.cache) {
                SchemeLoader.cache[query]
            }
        }
        // A null from the cache means there is no entry and control goes on to load; a cached
        // value is written without any suspension.
        if (cached != null) {
            schemeState.value = cached
            return
        }

        // A cache miss suspends on load.
        val scheme = SchemeLoader.load(context, query)
        // The loaded scheme is written exactly as returned, and nothing in this class puts it into
        // SchemeLoader.cache.
        schemeState.value = scheme
    }
}
