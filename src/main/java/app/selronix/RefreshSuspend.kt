package app.selronix

suspend fun refreshSuspend(controller: MainViewModel) {
    val settings = with(controller) { container.wiimApi }
    // Only writes listening armed = false; no refresh work happens here.
    settings.setListeningArmed(false)
}
