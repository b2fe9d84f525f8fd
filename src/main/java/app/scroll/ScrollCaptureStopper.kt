/*
 * Scrolls the controller by the negative of its scroller offset, clears the capture's active flag,
 * then runs onDone.
 */
package app.scroll

class ScrollCaptureStopper(
    private val controller: ScrollController,
    private val onDone: Runnable
) {
    suspend fun stop() {
        val animatable = controller.scroller
        animatable.scrollBy(0.0f - animatable.offset)
        controller.captureState.isActive.value = false
        onDone.run()
    }
}
