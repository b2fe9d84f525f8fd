package app.selronix

import app.display.VisualStyle

/**
 * Replaces the saved style with s; other settings fields stay unchanged.
 */
suspend fun setConfigSuspend(controller: MainViewModel, s: VisualStyle) {
    val settings = with(controller) { container.wiimApi }
    settings.setVisualizerStyle(s)
}
