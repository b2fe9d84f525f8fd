/*
 * Parses what LinkPlay-based players return. It offers a lenient Json instance for the HTTP API
 * and a helper that reads one JSON field as text. Two SSDP helpers accept or reject a reply and
 * take the host from its LOCATION header.
 */
package app.discovery

import java.net.URI
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reading what a WiiM/LinkPlay player says: the JSON of its HTTP API and its SSDP replies.
 */
object LinkPlayReplies {
    /** Firmwares add fields freely and quote numbers or not, so unknown keys and lenient values pass. */
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /** The field as text (a number or boolean as written); null when missing, JSON null or not a plain value. */
    @JvmStatic
    fun getString(obj: JsonObject, key: String): String? {
        // A nested object or array fails this cast and gives null, the same as a missing key.
        val value = obj[key] as? JsonPrimitive ?: return null
        return if (value is JsonNull) null else value.content
    }

    /**
     * An answer to the search (HTTP 200) or an announcement (NOTIFY) that names LinkPlay or one of
     * its brands anywhere in its headers; other UPnP devices on the network answer "ssdp:all" too.
     */
    @JvmStatic
    fun isLinkPlayResponse(text: String): Boolean {
        val lower = text.lowercase(Locale.ROOT)
        // Lowercasing first makes both the status check and the brand check case-insensitive. For
        // example, "HTTP/1.1 200 OK" passes, while an "M-SEARCH" first line fails.
        val statusLine = lower.lineSequence().firstOrNull()?.trim().orEmpty()
        if (!statusLine.startsWith("http/1.1 200") && !statusLine.startsWith("notify")) {
            return false
        }
        // This is a plain substring search, so a brand anywhere in the reply, even inside a URL or
        // server string, is enough.
        return BRANDS.any { lower.contains(it) }
    }

    /** The host of the reply's LOCATION URL (the player's description), or null without one. */
    @JvmStatic
    fun extractHost(text: String): String? {
        val location = text.lineSequence().firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) } ?: return null
        val host = runCatching { URI(location.substringAfter(':').trim()).host }.getOrNull()
        return host?.takeIf { it.isNotBlank() }
    }

    private val BRANDS = listOf("linkplay", "wiim", "wiimu", "arylic")
}
