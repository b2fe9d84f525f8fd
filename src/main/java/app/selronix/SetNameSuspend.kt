package app.selronix

import app.ui7.ScreensKt.normalizeHost

suspend fun setNameSuspend(controller: MainViewModel, h: String) {
    with(controller) {
        // If normalizeHost yields null, the input is stored trimmed instead.
        container.wiimApi.setWiimHost(normalizeHost(h) ?: h.trim())
    }
}
