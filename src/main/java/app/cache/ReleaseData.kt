package app.cache

import app.display.Credit
import app.display.ReleaseTrack

/**
 * One release as the app knows it, from Discogs ("discogs:<id>") or MusicBrainz ("mb:<id>"): the
 * cover, the tracklist with what durations are known, the master it belongs to, the back cover and
 * the credits.
 */
data class ReleaseData(
    @JvmField val id: String,
    @JvmField val artist: String,
    @JvmField val title: String,
    @JvmField val coverUrl: String?,
    @JvmField val tracks: List<ReleaseTrack>,
    @JvmField val masterId: Long?,
    @JvmField val backCoverUrl: String?,
    @JvmField val credits: List<Credit>,
)
