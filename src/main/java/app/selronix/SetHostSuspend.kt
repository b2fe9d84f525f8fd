package app.selronix

/**
 * Writes h as the WiiM trigger mode, not into the WiiM host field.
 */
suspend fun setHostSuspend(controller: MainViewModel, h: String) {
    controller.container.wiimApi.setWiimTriggerMode(h)
}
