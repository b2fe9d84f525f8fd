package app.store

import app.cache.UserSettings
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invented name for the R8 lambda class of the settings flow's catch handler (kind 3): a failed
 * read of the settings file (IOException) gives the defaults, anything else is rethrown.
 */
class StoreStep(kind: Int, completion: Continuation<Any?>?, arity: Int) : suspend (FlowCollector<UserSettings>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserSettings>, error: Throwable) {
        if (error !is IOException) throw error
        collector.emit(UserSettings())
    }
}
