/*
 * Suspending setter that passes the contrast to the settings store, with no range check applied
 * here.
 */
package app.selronix

/**
 * Stores contrast as the visualizer contrast; other settings fields stay unchanged.
 */
suspend fun MainViewModel.setVisualizerContrastSuspend(contrast: Float) {
    container.settingsStore.setVisualizerContrast(contrast)
}
