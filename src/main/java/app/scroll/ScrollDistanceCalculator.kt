/*
 * Scrolls the node vertically by distance through its scrollByOffset action and returns the y
 * distance it actually moved, in the non-reversed direction.
 */
package app.scroll

import app.geometry.PackedOffset
import app.semantics.Actions
import app.semantics.Properties
import app.semantics.ScrollRange
import app.ui2.AppUtils

class ScrollDistanceCalculator(
    private val controller: ScrollController,
    private val distance: Float
) {
    suspend fun calculate(): Float {
        // checkNotNull throws IllegalStateException when the node has no scrollByOffset action.
        @Suppress("UNCHECKED_CAST")
        val scrollCapability = checkNotNull(
            controller.node.config.values.get(Actions.scrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?
        )
        val reverseScroll = (controller.node.config.get(Properties.verticalScrollRange) as ScrollRange).reverseScrolling
        val offset = AppUtils.packTwoFloats(
            0.0f,
            if (reverseScroll) -distance else distance
        )
        val scrolled = scrollCapability(PackedOffset(offset))
        val scrolledOffset = (scrolled as PackedOffset).packedValue
        // With reverse scrolling, a distance of 100 is sent as -100, and a result y of -80 returns
        // 80.
        return if (reverseScroll) -PackedOffset.y(scrolledOffset) else PackedOffset.y(scrolledOffset)
    }
}
