/*
 * Runs one suspending scroll as a coroutine. invoke ignores its first argument and starts run on
 * the given continuation in the calling thread. It returns COROUTINE_SUSPENDED while the animation
 * runs, or Unit when nothing suspended.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Animates [listState] to item [target] (clamped at 0), unless [notesShown]
 * holds true. Built as the compiled form of a LaunchedEffect block: the caller passes a null
 * completion last and invokes it with (scope, continuation).
 */
internal class TrackListScroller(
    private val listState: LazyListState,
    private val target: Int,
    private val notesShown: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        // The state must hold a Boolean: null or any other value fails this cast before any
        // scrolling.
        val notesOn = notesShown.value as Boolean
        if (!notesOn) {
            // Negative offsets clamp to the first item; for example, -3 scrolls to item 0.
            val index = if (target >= 0) target else 0
            // Suspends until the animation ends; cancelling the caller's coroutine stops it
            // midway.
            listState.animateScrollToItem(index)
        }
    }
}
