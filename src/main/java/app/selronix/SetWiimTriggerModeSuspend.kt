/*
 * Suspending setter that saves the trigger mode string unchanged through the settings store.
 */
package app.selronix

/**
 * Writes mode as the WiiM trigger mode.
 */
suspend fun setWiimTriggerModeSuspend(controller: MainViewModel, mode: String) {
    controller.container.settingsStore.setWiimTriggerMode(mode)
}
