package ui.input

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Timer body: once [timeoutMillis] has passed, fails the event wait pending on [owner].
 */
internal fun timeoutSuspension(
    timeoutMillis: Long,
    owner: PointerInputScopeImpl<*>,
): suspend CoroutineScope.() -> Unit = {
    delay(timeoutMillis - 1L)
    delay(1L)
    owner.pending?.resumeWithException(TimeoutException(timeoutMillis))
}
