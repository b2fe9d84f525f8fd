/*
 * Reads the saved WiiM host, fetches the device's current status and saves its mode as the trigger
 * mode, reporting each stage in uiState.status. The testing flag is set before the fetch and
 * cleared on both failure and success. Every uiState write goes through a compareAndSet retry
 * loop.
 */
package app.selronix

import app.cache.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class WiimCaptureRunner(private val viewModel: MainViewModel) {
    suspend fun run() {
        val container = viewModel.container
        val uiState = viewModel.uiState
        // first() takes one settings snapshot, so a host changed during the run is not seen.
        val ip = (container.settingsStore.second as Flow<UserSettings>).first().wiimHost
        // A blank host only sets a prompt; testing is left unchanged and nothing is fetched.
        if (ip.isBlank()) {
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(status = "Set the WiiM IP first."))) break
            }
            return
        }
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(status = "Reading the current input\u2026", testing = true))) break
        }
        val result = runCatching { container.wiimClient.fetchStatus(ip) }
        val error = result.exceptionOrNull()
        if (error != null) {
            // A missing exception message falls back to the class name. testing is cleared before
            // logging.
            val message = error.message ?: error.javaClass.simpleName
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(status = message, testing = false))) break
            }
            container.wiimLog.log("WiiM capture failed: $message")
            return
        }
        val status = result.getOrThrow()
        // The mode is saved before the success message, so the message appears only after the
        // store call has returned.
        container.settingsStore.setWiimTriggerMode(status.mode)
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(status = "Trigger set to " + status.modeLabel + " (mode " + status.mode + "). Logged raw so we can confirm the turntable input.", testing = false))) {
                // The log line sits inside the successful branch, so a retried compareAndSet
                // writes it only once.
                container.wiimLog.log("WiiM captured trigger mode=" + status.mode + " (" + status.modeLabel + ") raw=" + status.raw)
                break
            }
        }
    }
}
