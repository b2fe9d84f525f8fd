/*
 * Suspending setter that saves the chosen visualizer style through the view model's container's
 * settings store.
 */
package app.selronix

import app.display.VisualStyle

/**
 * Replaces the saved visualizer style with style; other settings fields stay unchanged.
 */
suspend fun setVisualizerStyleSuspend(controller: MainViewModel, style: VisualStyle) {
    val settings = with(controller) { container.settingsStore }
    settings.setVisualizerStyle(style)
}
