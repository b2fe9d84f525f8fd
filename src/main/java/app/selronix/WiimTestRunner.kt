/*
 * Like the capture runner it reads the host once and updates uiState through compareAndSet loops,
 * but it saves nothing but the device name. The name is saved only when it is non-blank. The
 * result is a summary built from the name or host, mode, label and an optional detail. The name
 * request runs after the status request whatever that request's outcome, and a failed name fetch
 * only leaves the name out.
 */
package app.selronix

import app.cache.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Checks the configured WiiM host and writes the outcome to uiState.status. A blank host only
 * sets a prompt and makes no network call.
 */
internal class WiimTestRunner(private val viewModel: MainViewModel) {
    suspend fun run() {
        val container = viewModel.container
        val uiState = viewModel.uiState
        val ip = (container.settingsStore.second as Flow<UserSettings>).first().wiimHost
        if (ip.isBlank()) {
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(status = "Type the WiiM IP, or find it on this network."))) break
            }
            return
        }
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(status = "Talking to $ip\u2026", testing = true))) break
        }
        val statusResult = runCatching { container.wiimClient.fetchStatus(ip) }
        val deviceName = runCatching { container.wiimClient.fetchDeviceName(ip) }.getOrNull()
        val error = statusResult.exceptionOrNull()
        if (error != null) {
            val message = error.message ?: error.javaClass.simpleName
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(status = message, testing = false))) break
            }
            container.wiimLog.log("WiiM test failed: $message")
            return
        }
        val status = statusResult.getOrThrow()
        if (!deviceName.isNullOrBlank()) {
            container.settingsStore.setWiimName(deviceName)
        }
        val builder = StringBuilder()
        // Only a null name falls back to the host; a blank name stays as an empty prefix, though
        // it is not saved. Example: name "Den", mode M, label L and detail D give "Den: mode M (L)
        // · D".
        builder.append((deviceName ?: ip) + ": mode " + status.mode + " (" + status.modeLabel + ")")
        val detail = status.detail
        // A blank detail adds nothing, so the summary ends at the closing parenthesis.
        if (!detail.isBlank()) {
            builder.append(" \u00b7 $detail")
        }
        val summary = builder.toString()
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(status = summary, testing = false))) break
        }
        container.wiimLog.log("WiiM test " + summary + " raw=" + status.raw)
    }
}
