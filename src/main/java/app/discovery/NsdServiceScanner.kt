/*
 * Runs DNS-SD discovery for each type in WiimDiscoverer.serviceTypes, with every listener feeding
 * one shared map. It waits timeoutMillis, then calls stopServiceDiscovery for each listener, even
 * if the wait is cancelled, and returns a snapshot of the map's values.
 */
package app.discovery

import android.net.nsd.NsdManager
import kotlinx.coroutines.delay

class NsdServiceScanner(
    private val owner: WiimDiscoverer,
    private val timeoutMillis: Long
) {
    suspend fun scan(): List<WiimDevice> {
        val manager = owner.application.getSystemService(NsdManager::class.java)
            ?: return emptyList()
        val discovered = LinkedHashMap<String, WiimDevice>()
        val listeners = mutableListOf<NsdManager.DiscoveryListener>()

        try {
            WiimDiscoverer.serviceTypes.forEach { serviceType ->
                val listener = NsdDiscoveryListener(manager, discovered)
                // The listener is recorded before discoverServices, so a listener whose start
                // fails is still passed to stopServiceDiscovery; errors from both calls are
                // swallowed.
                listeners += listener
                runCatching { manager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener) }
            }
            delay(timeoutMillis)
        } finally {
            listeners.forEach { listener ->
                runCatching { manager.stopServiceDiscovery(listener) }
            }
        }

        return synchronized(discovered) { discovered.values.toList() }
    }
}
