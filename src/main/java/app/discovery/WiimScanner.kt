/*
 * Keeps one WiimDiscoverer for the application and publishes each scan's result through a
 * read-only StateFlow. Each scan replaces the previous list, even when the new list is empty.
 */
package app.discovery

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The players on this network, for the settings screen: [scan] runs DeviceDiscovery (SSDP and
 * mDNS together) and [devices] keeps what the last scan found.
 */
class WiimScanner(app: Application) {
    private val discoverer = WiimDiscoverer(app)
    private val found = MutableStateFlow<List<WiimDevice>>(emptyList())

    val devices: StateFlow<List<WiimDevice>> = found.asStateFlow()

    suspend fun scan(timeoutMillis: Long = SCAN_MILLIS): List<WiimDevice> {
        val result = DeviceDiscovery(discoverer, timeoutMillis).discover()
        // The value is set before returning, so collectors of devices get the new list no later
        // than scan's caller.
        found.value = result
        return result
    }

    companion object {
        /** How long each scan listens; the SSDP fallback search may add half of it. */
        const val SCAN_MILLIS = 3_000L
    }
}
