package app.ui6

import J.c0_2
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Animates [host] to item [offset] (clamped at 0), unless [visibleState]
 * holds true. Built as the compiled form of a LaunchedEffect block: the caller passes a null
 * completion last and invokes it with (scope, continuation).
 */
internal class TrackListScroller(
    private val host: LazyListState,
    private val offset: Int,
    private val visibleState: c0_2,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : L2.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        val isVisible = visibleState.value as Boolean
        if (!isVisible) {
            // Negative offsets clamp to the first item; for example, -3 scrolls to item 0.
            val mCols = if (offset >= 0) offset else 0
            host.animateScrollToItem(mCols)
        }
    }
}
