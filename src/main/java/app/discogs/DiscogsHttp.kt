/*
 * Holds the Discogs result and error types and one blocking GET helper that returns status,
 * Retry-After and body as a Triple.
 */
package app.discogs

import okhttp3.OkHttpClient
import okhttp3.Request

/** One Discogs answer: the body ("" when there is none) and the HTTP status. */
data class DiscogsResponse(val body: String, val statusCode: Int)

/** Discogs refused the token (401/403). */
class DiscogsAuthException(message: String) : RuntimeException(message)

/** Discogs kept answering 429/503 after the retries. */
class DiscogsRateLimitException(message: String) : RuntimeException(message)

/** Blocking GET with the user's token and a User-Agent, as Discogs asks: (status, Retry-After, body). */
fun OkHttpClient.discogsGet(url: String, token: String): Triple<Int, String?, String> {
    val request = Request.Builder().url(url)
        .header("Authorization", "Discogs token=$token")
        .header("User-Agent", "VinylNowPlaying/1.0")
        .build()
    /**
     * use closes the response even if reading the body throws. A missing body becomes "", and I/O
     * errors from execute reach the caller unchanged.
     */
    newCall(request).execute().use { response ->
        return Triple(response.code, response.header("Retry-After"), response.body?.string().orEmpty())
    }
}
