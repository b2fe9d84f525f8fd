/*
 * resolveTrack drives the lookup. It reads the match and release rows, and on a miss tries
 * matchTrack, findOnDiscogs and MusicBrainz in turn, and the first non-null result wins. That
 * result passes through enrichRelease, and cacheRelease then stores it as JSON produced by encode.
 * On a later call, decode turns that JSON back into a ReleaseData.
 */
package app.cache

import app.discogs.DiscogsRateLimitException
import app.discogs.DiscogsService
import app.discogs.DurationFiller
import app.display.ActivityLog
import app.display.CollectedRelease
import app.display.Credit
import app.display.ReleaseTrack
import app.display.TitleMatcher
import app.display.hasDuration
import app.musicbrainz.MusicBrainzClient
import app.recognition.ShazamMatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Finds the release of a recognised track: the match cache and the release cache first, then the
 * user's collection, then a Discogs search checked against the collection, then MusicBrainz. A
 * release found anew is enriched (durations, credits, back cover) and cached under the track.
 */
class ReleaseResolver(
    private val dao: ReleaseCacheDao,
    val discogsClient: DiscogsService,
    private val musicBrainz: MusicBrainzClient,
    private val collection: CollectionSync,
    private val durations: DurationFiller,
    private val log: ActivityLog,
) {
    /**
     * ignoreUnknownKeys lets cached payloads that hold keys ReleasePayload lacks still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Keeps the release row and the match row of one cacheRelease call from interleaving with
     * another call.
     */
    private val cacheLock = Mutex()

    /** The release with what could be filled in, or null when no source knows the track. */
    suspend fun resolveTrack(candidate: ShazamMatch, settings: UserSettings): ReleaseData? {
        val now = System.currentTimeMillis()
        val matchKey = TitleMatcher.trackKey(candidate.artist, candidate.title)
        // The match row gives only the release key, and the release row is read in a second
        // lookup.
        val match = dao.getMatch(matchKey) as MatchCacheEntity?
        val cached = match?.let { dao.getRelease(it.releaseKey) as CachedReleaseEntity? }
        // Example: a release fetched 31 days ago is stale, so a fresh lookup runs and its result
        // replaces the cache. A fresh row that fails to decode also falls through.
        if (cached != null && now - cached.fetchedAtEpochMs < RELEASE_CACHE_MS) {
            decode(cached.payloadJson)?.let {
                log.log("Release cache: ${it.title}")
                return it
            }
        }
        @Suppress("UNCHECKED_CAST")
        val found = matchTrack(candidate, now, collection.getCollectionItems() as List<CollectedRelease>)
            ?: findOnDiscogs(candidate, settings)
            ?: musicBrainz.lookupAlbum(candidate.artist, candidate.album, candidate.title)
        if (found == null) {
            log.log("No release found for ${candidate.artist} — ${candidate.title}")
            return null
        }
        // With no previous Outcome and no refetch, details are fetched whenever credits or the
        // back cover are missing. Only the release is kept, and the source labels are dropped.
        val release = enrichRelease(found, null, now, false).release
        // The release is cached under this track's key whichever source found it.
        cacheRelease(matchKey, release, now)
        return release
    }

    /** The collection release whose artist matches and whose album, or one of whose tracks, matches. */
    suspend fun matchTrack(candidate: ShazamMatch, nowMs: Long, items: List<CollectedRelease>?): ReleaseData? {
        val artist = TitleMatcher.normalizeTitle(candidate.artist)
        // A missing album becomes empty, and an empty album never matches, so the search falls
        // back to track titles.
        val album = candidate.album?.let { TitleMatcher.normalizeTitle(it) }.orEmpty()
        val title = TitleMatcher.normalizeTitle(candidate.title)
        // Only releases whose artist matches are considered. Collection order decides ties,
        // because firstOrNull takes the first match.
        val mine = items.orEmpty().filter { TitleMatcher.titlesMatch(artist, it.artist) }
        @Suppress("UNCHECKED_CAST")
        val item = mine.firstOrNull { album.isNotEmpty() && TitleMatcher.titlesMatch(album, it.album) }
            ?: mine.firstOrNull { release -> (release.tracks as List<ReleaseTrack>).any { TitleMatcher.titlesMatch(title, it.title) } }
            ?: return null
        log.log("Collection match: ${item.album} (${item.discogsId})")
        @Suppress("UNCHECKED_CAST")
        return ReleaseData(
            "discogs:${item.discogsId}", item.artist, item.album, item.coverUrl, item.tracks as List<ReleaseTrack>,
            item.masterId, item.backCoverUrl, item.credits as List<Credit>,
        )
    }

    private suspend fun findOnDiscogs(candidate: ShazamMatch, settings: UserSettings): ReleaseData? {
        if (settings.discogsToken.isBlank()) return null
        return try {
            discogsClient.findReleaseByArtist(settings.discogsToken, settings.discogsUsername, candidate.artist, candidate.album.orEmpty(), candidate.title)
        } catch (e: Exception) {
            log.log("Discogs search failed: ${e.message ?: e.javaClass.simpleName}")
            null
        }
    }

    /**
     * Fills what the release lacks: missing durations, then the credits and the back cover from the
     * Discogs release when they were not checked before (or [refetch] asks again).
     */
    suspend fun enrichRelease(release: ReleaseData, previous: Outcome?, nowMs: Long, refetch: Boolean): Outcome {
        // first() suspends until the settings flow emits, then uses that value's token.
        val token = (collection.settings.second as Flow<UserSettings>).first().discogsToken
        var current = release
        if (current.tracks.any { !it.hasDuration() } && token.isNotBlank()) {
            current = try {
                // Only DiscogsRateLimitException is caught here. Other failures from fillDurations
                // propagate to the caller.
                durations.fillDurations(current, token)
            } catch (e: DiscogsRateLimitException) {
                log.log("Duration fill stopped by the Discogs rate limit")
                current
            }
        }
        // Example: "discogs:123" gives 123. "mb:abc" gives null, which returns below without
        // fetching.
        val discogsId = current.id.removePrefix("discogs:").toLongOrNull()
        val checked = previous?.backChecked == true && !refetch
        if (discogsId == null || token.isBlank() || checked || (current.credits.isNotEmpty() && current.backCoverUrl != null)) {
            // backChecked carries over, and each label is "release" when the data is already on
            // the release. Example: an "mb:" release with credits and no back cover gives
            // (current, false, "release", "none").
            return Outcome(current, checked, if (current.credits.isEmpty()) "none" else "release", if (current.backCoverUrl == null) "none" else "release")
        }
        val details = try {
            discogsClient.fetchRelease(token, discogsId)
        } catch (e: Exception) {
            log.log("Release details ${current.id} failed: ${e.message ?: e.javaClass.simpleName}")
            null
        }
        // Credits already present win, and details only fill an empty list. If the fetch failed,
        // the label is "none", but backChecked is still true.
        val credits = current.credits.ifEmpty { details?.credits.orEmpty() }
        val back = current.backCoverUrl ?: details?.backCoverUrl
        return Outcome(
            current.copy(credits = credits, backCoverUrl = back, masterId = current.masterId ?: details?.masterId),
            true,
            if (credits.isEmpty()) "none" else "discogs",
            if (back == null) "none" else "discogs",
        )
    }

    /** Stores the release and points the track's match key at it. */
    suspend fun cacheRelease(matchKey: String, release: ReleaseData, nowMs: Long) {
        cacheLock.withLock {
            // The release row is written first, so a match row read outside the lock points at a
            // release that is already stored.
            dao.putRelease(CachedReleaseEntity(release.id, encode(release), nowMs))
            dao.putMatch(MatchCacheEntity(matchKey, release.id, nowMs))
        }
    }

    private fun encode(release: ReleaseData): String {
        val tracks = release.tracks.map {
            TrackPayload(it.position, it.title, it.durationSeconds, it.side, it.indexOnSide, it.artist, it.countsForTiming, it.durationSource,
                ArrayList(it.credits.map { credit -> (credit as Credit).let { c -> CreditSnapshot(c.name, c.role) } }))
        }
        val payload = ReleasePayload(release.id, release.artist, release.title, release.coverUrl, ArrayList(tracks), release.masterId,
            release.backCoverUrl, ArrayList(release.credits.map { CreditSnapshot(it.name, it.role) }))
        return json.encodeToString(ReleasePayload.serializer(), payload)
    }

    @Suppress("UNCHECKED_CAST")
    private fun decode(text: String): ReleaseData? = try {
        val payload = json.decodeFromString(ReleasePayload.serializer(), text)
        ReleaseData(
            payload.cacheKey, payload.artist, payload.album, payload.coverUrl,
            (payload.tracks as List<TrackPayload>).map {
                ReleaseTrack(it.position, it.title, it.durationSeconds, it.side, it.indexOnSide, it.artist, it.countsForTiming, it.durationSource,
                    (it.credits as List<CreditSnapshot>).map { c -> Credit(c.name, c.role) })
            },
            payload.masterId, payload.backCoverUrl, (payload.credits as List<CreditSnapshot>).map { Credit(it.name, it.role) },
        )
    } catch (e: Exception) {
        null
    }

    private companion object {
        /** A cached release is used for 30 days. */
        const val RELEASE_CACHE_MS = 30L * 24 * 60 * 60 * 1000
    }
}
