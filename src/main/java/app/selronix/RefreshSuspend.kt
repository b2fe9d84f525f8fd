package app.selronix

suspend fun refreshSuspend(controller: MainViewModel) {
    val settings = with(controller) { container.settings }
    // Only writes enabled = false; no refresh work happens here.
    settings.setEnabled(false)
}
