package app.ui6

import J.c0_2
import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates [host] to item [offset] (clamped at 0), unless [visibleState]
 * holds true.
 */
internal class ScrollRefresher(private val host: LazyListState, private val offset: Int, private val visibleState: c0_2) {
    suspend fun run() {
        val isVisible = visibleState.value as Boolean
        if (!isVisible) {
            // Negative offsets clamp to the first item; for example, -3 scrolls to item 0.
            val mCols = if (offset >= 0) offset else 0
            host.animateScrollToItem(mCols)
        }
    }
}
