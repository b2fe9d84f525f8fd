package app.ui6

import J.g0_2
import kotlinx.coroutines.delay

/**
 * Auto-advances the selection through a track list every 18 seconds, with
 * wrap-around. Skips the loop entirely for lists of size ≤ 1.
 */
internal class SlideshowCycler(
    private val items: List<*>,
    private val selection: g0_2,
) {
    suspend fun run() {
        // A single item has nothing to cycle to.
        if (items.size <= 1) return
        while (true) {
            delay(18_000L)
            // Modulo wraps past the end; with 3 items, index 2 advances to 0.
            selection.i((selection.g() + 1) % items.size)
        }
    }
}
