package app.discovery

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class DeviceDiscovery(
    private val owner: WiimDiscoverer,
    private val timeoutMillis: Long
) {
    /**
     * Both scans run concurrently, so this takes about one timeout; a failure in either cancels
     * the other and propagates.
     */
    suspend fun discover(): List<WiimDevice> = coroutineScope {
        val nsdResults = async { NsdScanOnMain(owner, timeoutMillis).scan() }
        val ssdpResults = async { SsdpScanOnIo(owner, timeoutMillis).scan() }

        // mDNS results come first, so mergeDevice sees them before SSDP results.
        val devices = nsdResults.await() + ssdpResults.await()
        val merged = LinkedHashMap<String, WiimDevice>().apply {
            devices.forEach { device ->
                DeviceDiscoveryHelper.mergeDevice(this, device)
            }
        }.values.toList()

        // If any device ranks 1 or better, higher-ranked devices are kept only when their name matches a known brand
        val hasPreferred = merged.any { DeviceDiscoveryHelper.sourcePriority(it.source) <= 1 }
        val candidates = if (!hasPreferred) {
            merged
        } else {
            merged.filter { device ->
                DeviceDiscoveryHelper.sourcePriority(device.source) <= 1 ||
                    device.name.lowercase(Locale.ROOT).let { name ->
                        listOf("wiim", "linkplay", "wiimu", "arylic").any { name.contains(it) }
                    }
            }
        }

        // Best source first, then by name regardless of case; this replaces the merge order.
        candidates.sortedWith(
            compareBy<WiimDevice> { DeviceDiscoveryHelper.sourcePriority(it.source) }.thenBy { it.name.lowercase(Locale.ROOT) }
        )
    }
}
