/*
 * Saves the WiiM player host, preferring the form that normalizeHost gives the typed text.
 */
package app.selronix

import app.ui7.ScreensKt.normalizeHost

suspend fun setWiimHostSuspend(controller: MainViewModel, host: String) {
    with(controller) {
        // If normalizeHost yields null, the input is stored trimmed instead.
        container.settingsStore.setWiimHost(normalizeHost(host) ?: host.trim())
    }
}
