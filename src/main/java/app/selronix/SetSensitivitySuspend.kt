/*
 * Suspending setter for sensitivity that passes the value through unchanged.
 */
package app.selronix

/**
 * Stores sensitivity; the store keeps it within 0..1.
 */
suspend fun MainViewModel.setSensitivitySuspend(sensitivity: Float) {
    container.settingsStore.setSensitivity(sensitivity)
}
