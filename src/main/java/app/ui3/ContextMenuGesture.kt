/*
 * Turns each secondary-button press into an open context menu. For every gesture it waits for the
 * press, records an Open status at the press position in the shared menu state, then waits for the
 * release.
 */
package app.ui3

import androidx.compose.foundation.ContextMenuState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.discogs.CommonHelpers

class ContextMenuGesture(
    private val state: ContextMenuState,
) {
    /**
     * The press is released before state is published. A missing matching release leaves
     * secondarySnapshot null, and the safe call skips it.
     */
    suspend operator fun invoke(scope: PointerInputScope) {
        // awaitEachGesture restarts this block for every new gesture until the pointer input is
        // cancelled.
        scope.awaitEachGesture {
            // Consume the press and publish its position as the new state.
            val snapshot = with(CommonHelpers) { awaitSecondaryButtonDown() }
            snapshot.release()

            val startedState = ContextMenuState.Status.Open(snapshot.value)
            // The status is set before the release arrives, so it changes while the button is
            // still held.
            state.status.value = startedState

            // Swallow the matching release, if any.
            val secondarySnapshot = waitForUpOrCancellation(PointerEventPass.Main)
            secondarySnapshot?.release()
        }
    }
}
