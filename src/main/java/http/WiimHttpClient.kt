/*
 * Serves the player's API to the app's fetchers. fetchStatus and fetchDeviceName move to
 * Dispatchers.IO and run PlayerStatusFetcher or DeviceNameFetcher, each given this instance. The
 * static httpGet does the blocking requests. It builds each URL with url, which swaps a host for
 * its entry in targets, and runs it on a copy of the one OkHttpClient with a hostname verifier
 * made for that request. HTTPS is always tried first, and HTTP only after an IOException.
 */
package http

import app.discovery.DeviceNameFetcher
import app.discovery.HostnamePairVerifier
import app.discovery.PlayerStatus
import app.discovery.PlayerStatusFetcher
import app.discovery.TrustAllCertsManager
import app.ui.OutsideHosts
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The WiiM/LinkPlay player's HTTP API (/httpapi.asp?command=...). The player serves HTTPS with a
 * certificate it signed itself, so this client has an OkHttpClient of its own that takes any
 * certificate (TrustAllCertsManager) but only from the host it asked (HostnamePairVerifier). The
 * client the other services share never trusts that way. Older LinkPlay firmwares speak plain HTTP
 * only, which is tried when HTTPS gets no answer.
 */
class WiimHttpClient {
    /**
     * One instance serves both as the SSLContext's trust manager and as the X509TrustManager
     * OkHttp takes beside the socket factory, so the two agree.
     */
    private val trust = TrustAllCertsManager()

    /** LAN timeouts: a player that is there answers at once. */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }.socketFactory, trust)
        .build()

    /** The vinylnowplaying.hosts setting (OutsideHosts): a player host listed there is reached at its local address, still over HTTPS. */
    private val targets: Map<String, String> = OutsideHosts.targets()

    /** The player's getPlayerStatus; throws with a message for the user when the host is blank or silent. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchStatus(host: String): PlayerStatus =
        withContext(Dispatchers.IO, PlayerStatusFetcher(host, this, null) as suspend CoroutineScope.() -> PlayerStatus)

    /** The player's name from getStatusEx (DeviceName, else its SSID), or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchDeviceName(host: String): String? =
        withContext(Dispatchers.IO, DeviceNameFetcher(host, this, null) as suspend CoroutineScope.() -> String?)

    private fun url(scheme: String, host: String, path: String): HttpUrl? {
        // The lookup uses the host exactly as passed, port included; a host with no entry is used
        // unchanged.
        val address = targets[host] ?: host
        // A bare IPv6 address needs its brackets back in a URL.
        val authority = if (address.count { it == ':' } > 1 && !address.startsWith("[")) "[$address]" else address
        return "$scheme://$authority$path".toHttpUrlOrNull()
    }

    companion object {
        /**
         * GET [path] from the player at [host] (an address or name, with a port if typed): the body
         * of a successful answer, first over HTTPS, then over HTTP when HTTPS could not connect.
         * Null when the player gives no answer or an error status. Blocks; callers are on IO.
         */
        @JvmStatic
        fun httpGet(client: WiimHttpClient, host: String, path: String): String? {
            for (scheme in arrayOf("https", "http")) {
                // A null URL returns null at once, without trying the remaining scheme.
                val url = client.url(scheme, host, path) ?: return null
                // newBuilder keeps the base client's timeouts and TLS setup and adds a verifier
                // given both the typed host and the URL's host, which differ when targets maps the
                // host.
                val call = client.client.newBuilder()
                    .hostnameVerifier(HostnamePairVerifier(host, url.host))
                    .build()
                    .newCall(Request.Builder().url(url).build())
                try {
                    // use closes the response on every path. A non-2xx status returns null here
                    // without trying HTTP; only an IOException moves on to the next scheme.
                    call.execute().use { response ->
                        return if (response.isSuccessful) response.body?.string() else null
                    }
                } catch (e: IOException) {
                    // No TLS there (or nothing at all): the next scheme, or no answer.
                }
            }
            // Reached only when both schemes threw an IOException.
            return null
        }
    }
}
