package X2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Stand-in for kotlinx.coroutines' BuildersKt/DelayKt: `C` is withContext, `h` is delay. */
object A_2 {
    suspend fun <T> C(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    suspend fun h(timeMillis: Long) = delay(timeMillis)
}
