/*
 * Runs MulticastLockScan on the IO dispatcher and returns its device list. The unchecked cast lets
 * that object be passed as the suspend block withContext expects.
 */
package app.discovery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SsdpScanOnIo(
    private val owner: WiimDiscoverer,
    private val timeoutMillis: Long
) {
    /**
     * Runs on the IO dispatcher, alongside the main-dispatcher NSD scan.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun scan(): List<WiimDevice> =
        withContext(Dispatchers.IO, MulticastLockScan(owner, timeoutMillis, null) as suspend CoroutineScope.() -> List<WiimDevice>)
}
