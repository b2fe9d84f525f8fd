package app.cache

import app.display.Credit
import app.display.ReleaseTrack

/** A stored track back as the app's track; its credits come back as credits. */
fun TrackSnapshot.toTrack(): ReleaseTrack = ReleaseTrack(
    position, title, durationSeconds, side, indexOnSide, artist, countsForTiming, durationSource,
    credits.map { Credit((it as CreditSnapshot).name, it.role) },
)

/** A track as it is stored in a collection row's tracklist JSON. */
fun ReleaseTrack.toSnapshot(): TrackSnapshot = TrackSnapshot(
    position, title, durationSeconds, side, indexOnSide, artist, countsForTiming, durationSource,
    ArrayList(credits.map { CreditSnapshot((it as Credit).name, it.role) }),
)

/** A collection row with some columns replaced; the release id and year stay. */
fun CollectionItemEntity.copy(
    artist: String = this.artist,
    album: String = this.album,
    coverUrl: String? = this.coverUrl,
    tracklistJson: String? = this.tracklistJson,
    updatedAtEpochMs: Long = this.updatedAtEpochMs,
    masterId: Long? = this.masterId,
    backCoverUrl: String? = this.backCoverUrl,
    creditsJson: String? = this.creditsJson,
    backCoverCheckedAtEpochMs: Long? = this.backCoverCheckedAtEpochMs,
): CollectionItemEntity = CollectionItemEntity(
    discogsId, artist, album, coverUrl, year, tracklistJson, updatedAtEpochMs, masterId, backCoverUrl, creditsJson,
    backCoverCheckedAtEpochMs,
)

/** What the collection sync shows: counts so far, a status line, and whether it is running. */
data class SyncProgress(
    val completed: Int = 0,
    val withTracklists: Int = 0,
    val message: String = "",
    val running: Boolean = false,
)
