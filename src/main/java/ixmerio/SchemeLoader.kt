/*
 * Derives an AlbumScheme from a cover image. loadScheme fetches the bytes on Dispatchers.IO
 * through a client built on first use. fromCover reduces the image to one average colour and turns
 * its hue into nine tones, and a successful scheme is written to cache under its URL. A bad URL,
 * an undecodable image or a thrown exception all end as AlbumScheme.DEFAULT.
 */
package ixmerio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.display.AlbumScheme
import app.ui.OutsideHosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import util.Utils
import java.util.concurrent.TimeUnit

/**
 * The album colours of a cover: loads the cover image, takes its main hue and builds the nine
 * tones of an [AlbumScheme] from it (dark ink for the background, a lighter accent, pale paper for
 * the text). Loaded schemes are kept in [cache] by cover URL.
 */
object SchemeLoader {
    /** The 24 schemes used last, by cover URL. Read and written under its own monitor. */
    @JvmField
    val cache = LruColorMap(16, 0.75f, true)

    /**
     * Built once, on the first cover fetch, with OutsideHosts applied to the builder, and shared
     * by every later fetch.
     */
    private val http: OkHttpClient by lazy {
        OutsideHosts.apply(
            OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS),
        ).build()
    }

    /** The scheme of the cover at [url]; [AlbumScheme.DEFAULT] when it cannot be read. */
    @JvmStatic
    suspend fun load(context: Context, url: String): AlbumScheme = loadScheme(context, url)

    /** Loads and caches the scheme of [key], a cover URL. A cover that fails is not cached. */
    suspend fun loadScheme(context: Context?, key: String): AlbumScheme {
        val scheme = withContext(Dispatchers.IO) {
            // runCatching turns a network or decoding exception into null, and a null bitmap stays
            // null, so both reach the DEFAULT return.
            runCatching { fetchBitmap(key)?.let { fromCover(it) } }.getOrNull()
        } ?: return AlbumScheme.DEFAULT
        synchronized(cache) { cache[key] = scheme }
        return scheme
    }

    private fun fetchBitmap(url: String): Bitmap? {
        // A URL of any other scheme gives null without a request.
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            val bytes = response.body?.bytes() ?: return null
            // decodeByteArray returns null for bytes it cannot decode.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    /**
     * The cover's main hue is the average of its pixels weighted by their saturation, so grey
     * borders and black text count little. Ink, raised ink, lines and wash are dark tones of it;
     * the accent a light, saturated one; paper, dim paper and muted paper pale ones.
     */
    fun fromCover(cover: Bitmap): AlbumScheme {
        val small = Bitmap.createScaledBitmap(cover, 24, 24, true)
        var r = 0.0
        var g = 0.0
        var b = 0.0
        var weight = 0.0
        for (y in 0 until small.height) {
            for (x in 0 until small.width) {
                val pixel = small.getPixel(x, y)
                // Grey pixels still weigh 0.05. For a pure red pixel (weight 1.05) and a mid-grey
                // 128 one (weight 0.05), red averages (255×1.05 + 128×0.05)/1.1 ≈ 249 and green
                // 6.4/1.1 ≈ 5, so the grey barely shifts the hue.
                val w = Utils.colorToHsl(pixel)[1] + 0.05
                r += Color.red(pixel) * w
                g += Color.green(pixel) * w
                b += Color.blue(pixel) * w
                weight += w
            }
        }
        if (weight <= 0.0) return AlbumScheme.DEFAULT
        val hsl = Utils.colorToHsl(Color.rgb((r / weight).toInt(), (g / weight).toInt(), (b / weight).toInt()))
        val hue = hsl[0]
        val sat = hsl[1]
        // Saturation is clamped to 0..1, and the mask clears the alpha byte, so each tone is a
        // bare 24-bit RGB value.
        fun tone(saturation: Float, lightness: Float) = Utils.hslToColor(hue, saturation.coerceIn(0f, 1f), lightness) and 0xFFFFFF
        // The fifth tone keeps at least 0.45 saturation: a cover of saturation 0.2 still gets
        // 0.45, while one of 0.8 keeps 0.8. The last three use fixed saturations, so only their
        // hue follows the cover.
        return AlbumScheme(
            tone(sat * 0.35f, 0.06f),
            tone(sat * 0.35f, 0.10f),
            tone(sat * 0.30f, 0.16f),
            tone(sat * 0.45f, 0.13f),
            tone(maxOf(sat, 0.45f), 0.62f),
            tone(sat * 0.70f, 0.11f),
            tone(0.45f, 0.92f),
            tone(0.25f, 0.80f),
            tone(0.18f, 0.68f),
        )
    }
}
