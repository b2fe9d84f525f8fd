package app.scroll

import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.unit.IntBounds

/**
 * Plain stand-in for Compose ui's ComposeScrollCaptureCallback under the invented name
 * app.scroll.ScrollController (nothing in the app reaches scroll capture): its scroller, capture
 * state and semantics node; captureRegion captures nothing and gives the region back.
 */
class ScrollController(val node: SemanticsNodeStandIn = SemanticsNodeStandIn()) {
    /** Stand-in for RelativeScroller: the offset scrolled so far. */
    class Scroller {
        var offset: Float = 0f
            private set

        /**
         * Every delta is taken in full here, whereas Compose's scroller may consume less.
         */
        suspend fun scrollBy(delta: Float): Float {
            offset += delta
            return delta
        }
    }

    /** Stand-in for the capture-in-progress state. */
    class CaptureState {
        val isActive: MutableState<Boolean> = mutableStateOf(false)
    }

    /** Stand-in for SemanticsNode: its unmerged configuration. */
    class SemanticsNodeStandIn {
        val config = SemanticsConfig()
    }

    /** Stand-in for SemanticsConfiguration: values by key. */
    class SemanticsConfig {
        val values: MutableMap<Any?, Any?> = HashMap()
        /**
         * A key that is not set gives null, unlike Compose's SemanticsConfiguration, which throws.
         */
        operator fun get(key: Any?): Any? = values[key]
    }

    val scroller = Scroller()
    val captureState = CaptureState()

    companion object {
        /** Stand-in for onScrollCaptureImageRequest: nothing is drawn; the region as asked. */
        suspend fun captureRegion(controller: ScrollController, session: ScrollCaptureSession, region: IntBounds): IntBounds = region
    }
}
