/*
 * Keeps a shared state holding the current time as "h:mm" text, rewriting it about once a second
 * for as long as the coroutine started through invoke stays active.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Updates the clock text. Recomputes the formatted time from
 * [System.currentTimeMillis] every second.
 */
internal class ClockUpdater(
    private val timeState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * The second argument must be a Continuation; run starts directly in it, and the first
     * argument is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        while (true) {
            val now = System.currentTimeMillis()
            timeState.value = SimpleDateFormat("h:mm", Locale.getDefault()).format(Date(now))
            // The loop ends only when delay throws on cancellation.
            delay(1000L)
        }
    }
}
