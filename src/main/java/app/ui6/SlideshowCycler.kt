package app.ui6

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Auto-advances the selection through a track list every 18 seconds, with
 * wrap-around. Skips the loop entirely for lists of size ≤ 1.
 */
internal class SlideshowCycler(
    private val items: List<*>,
    private val selection: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        // A single item has nothing to cycle to.
        if (items.size <= 1) return
        while (true) {
            delay(18_000L)
            // Modulo wraps past the end; with 3 items, index 2 advances to 0.
            selection.intValue = (selection.intValue + 1) % items.size
        }
    }
}
