package app.selronix

/**
 * Stores v as the visualizer contrast; other settings fields stay unchanged.
 */
suspend fun MainViewModel.setLevelSuspend(v: Float) {
    container.wiimApi.setVisualizerContrast(v)
}
