package app.selronix

suspend fun disarmListeningSuspend(controller: MainViewModel) {
    val settings = with(controller) { container.wiimApi }
    // Only writes listening armed = false.
    settings.setListeningArmed(false)
}
