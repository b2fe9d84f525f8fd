/*
 * Builds the LRCLIB query, runs it blocking on the given OkHttpClient and maps the outcome to an
 * LrclibResult. I/O failures and malformed or non-object JSON become "error" rather than
 * exceptions.
 */
package app.display

import java.io.IOException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** One LRCLIB answer: status "hit", "miss" (404), "busy" (429/5xx) or "error", with the lyrics of a hit. */
data class LrclibResult(val status: String, val synced: String?, val plain: String?)

/** One call to LRCLIB's public API, `GET https://lrclib.net/api/get`. */
object LrclibLookup {
    fun fetchOnce(client: OkHttpClient, artist: String, title: String, json: l3.p_2, album: String?, duration: Int?): LrclibResult {
        val url = HttpUrl.Builder().scheme("https").host("lrclib.net").addPathSegments("api/get")
            .addQueryParameter("artist_name", artist)
            .addQueryParameter("track_name", title)
            .apply {
                // A blank album and a duration of 0 or less are left out. For example, duration
                // 214 adds duration=214, while null or 0 adds nothing.
                if (!album.isNullOrBlank()) addQueryParameter("album_name", album)
                if (duration != null && duration > 0) addQueryParameter("duration", duration.toString())
            }
            .build()
        val request = Request.Builder().url(url).header("User-Agent", "VinylNowPlaying/1.0").build()
        return try {
            client.newCall(request).execute().use { response ->
                when {
                    response.code == 404 -> LrclibResult("miss", null, null)
                    response.code == 429 || response.code >= 500 -> LrclibResult("busy", null, null)
                    !response.isSuccessful -> LrclibResult("error", null, null)
                    else -> {
                        // Bad JSON makes decodeFromString throw a SerializationException, which is
                        // an IllegalArgumentException. jsonObject throws IllegalArgumentException
                        // for a non-object body. Both are caught below.
                        val body = json.json.decodeFromString(JsonElement.serializer(), response.body?.string().orEmpty()).jsonObject
                        // A hit may carry null for both texts when the fields are missing, not
                        // strings, or blank.
                        LrclibResult("hit", text(body, "syncedLyrics"), text(body, "plainLyrics"))
                    }
                }
            }
        } catch (e: IOException) {
            LrclibResult("error", null, null)
        } catch (e: IllegalArgumentException) {
            LrclibResult("error", null, null)
        }
    }

    /**
     * Only JSON strings count, so a number, a JSON null or blank text gives null.
     */
    private fun text(obj: JsonObject, key: String): String? =
        (obj[key] as? JsonPrimitive)?.takeIf { it.isString }?.content?.takeIf { it.isNotBlank() }
}
