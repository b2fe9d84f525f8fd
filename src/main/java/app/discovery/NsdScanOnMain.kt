/*
 * Runs one NsdServiceScanner scan on the main dispatcher, suspending the caller until its device
 * list returns.
 */
package app.discovery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NsdScanOnMain(
    private val owner: WiimDiscoverer,
    private val timeoutMillis: Long
) {
    /**
     * NSD discovery is started and stopped on the main dispatcher.
     */
    suspend fun scan(): List<WiimDevice> = withContext(Dispatchers.Main) {
        NsdServiceScanner(owner, timeoutMillis).scan()
    }
}
