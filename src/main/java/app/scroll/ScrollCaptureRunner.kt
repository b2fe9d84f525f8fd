/*
 * Captures one region of a scroll capture session through ScrollController.captureRegion and hands
 * the captured bounds, converted to an android Rect, to the consumer.
 */
package app.scroll

import android.graphics.Rect
import android.view.ScrollCaptureSession
import app.graphics.toAndroidRect
import app.unit.IntBounds
import java.util.function.Consumer

class ScrollCaptureRunner(
    private val controller: ScrollController,
    private val session: ScrollCaptureSession,
    private val area: Rect,
    private val consumer: Consumer<Rect>
) {
    suspend fun run() {
        val captured = ScrollController.captureRegion(controller, session, IntBounds(area.left, area.top, area.right, area.bottom))
        consumer.accept(toAndroidRect(captured))
    }
}
