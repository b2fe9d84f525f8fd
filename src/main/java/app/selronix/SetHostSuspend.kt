package app.selronix

/**
 * Writes h into roomPriority, not into the WiiM host field.
 */
suspend fun setHostSuspend(controller: MainViewModel, h: String) {
    controller.container.settings.update { it.copy(roomPriority = h) }
}
