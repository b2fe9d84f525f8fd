/*
 * Saves the silence seconds through the view model's container, suspending until the settings
 * store's write returns.
 */
package app.selronix

/**
 * Writes seconds into silenceSeconds; no range check is applied here.
 */
suspend fun setSilenceSecondsSuspend(controller: MainViewModel, seconds: Int) {
    with(controller) {
        container.settingsStore.setSilenceSeconds(seconds)
    }
}
