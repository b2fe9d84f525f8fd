/*
 * Suspending helper that turns listening off in stored settings through the view model's
 * container.
 */
package app.selronix

suspend fun disarmListeningSuspend(controller: MainViewModel) {
    val settings = with(controller) { container.settingsStore }
    // Only writes listening armed = false.
    settings.setListeningArmed(false)
}
