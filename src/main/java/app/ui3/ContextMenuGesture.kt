package app.ui3

import app.discogs.CommonHelpers
import common.CreditSnapshotCompanion
import gestures.withPointerInputScope
import pointer.switchOn
import ui.input.InputPass
import ui.input.InputScope

class ContextMenuGesture(
    private val stateHolder: ComposeNodeData,
) {
    /**
     * The press is released before state is published. A missing matching release leaves
     * secondarySnapshot null, and the safe call skips it.
     */
    suspend operator fun invoke(scope: InputScope) {
        val holder = CreditSnapshotCompanion(25, stateHolder)
        withPointerInputScope(scope) {
            // Consume the press and publish its position as the new state.
            val snapshot = with(CommonHelpers) { awaitSecondaryButtonDown() }
            snapshot.release()

            val startedState = RecognizeState(snapshot.value)
            (holder.holder as ComposeNodeData).state.value = startedState

            // Swallow the matching release, if any.
            val secondarySnapshot = switchOn(this, InputPass.Main)
            secondarySnapshot?.release()
        }
    }
}
