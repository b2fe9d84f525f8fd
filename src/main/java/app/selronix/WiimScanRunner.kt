/*
 * Runs one WiiM network scan and reports it through the view model's UI state and the WiiM log,
 * clearing searching whether the scan succeeds, fails or is cancelled.
 */
package app.selronix

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * "Find on this network": uiState.searching is set while the container's discovery runs (SSDP and
 * mDNS together), then uiState.devices holds what it found and uiState.status says how it went.
 */
internal class WiimScanRunner(private val viewModel: MainViewModel) {
    suspend fun run() {
        val container = viewModel.container
        val uiState = viewModel.uiState
        uiState.update { it.copy(searching = true, status = "Searching this network\u2026") }
        val found = try {
            container.discovery.scan()
        } catch (e: CancellationException) {
            uiState.update { it.copy(searching = false) }
            throw e
        } catch (e: Exception) {
            // Falls back to the exception's class name when the exception has no message.
            val message = e.message ?: e.javaClass.simpleName
            uiState.update { it.copy(searching = false, status = "Search failed: $message") }
            container.wiimLog.log("WiiM search failed: $message")
            // On failure devices keeps its earlier list, since only searching and status are
            // updated.
            return
        }
        val status = when (found.size) {
            0 -> "No WiiM answered. Type its IP address instead."
            1 -> "Found 1 player."
            else -> "Found ${found.size} players."
        }
        uiState.update { it.copy(searching = false, devices = found, status = status) }
        // With two players the log reads "WiiM search: name host (source), name host (source)"; an
        // empty result joins to "", which logs "nothing found" instead.
        container.wiimLog.log(
            "WiiM search: " + found.joinToString { "${it.name} ${it.host} (${it.source})" }.ifEmpty { "nothing found" },
        )
    }
}
