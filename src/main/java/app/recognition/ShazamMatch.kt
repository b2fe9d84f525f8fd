package app.recognition

/** A recognised track: title, artist, album and cover when known, where in the track the clip sits, and the clip's length. */
data class ShazamMatch(
    val title: String,
    val artist: String,
    val album: String?,
    val coverUrl: String?,
    val offsetSeconds: Double,
    val clipSamples: Int,
)
