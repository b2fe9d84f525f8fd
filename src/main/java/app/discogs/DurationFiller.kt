/*
 * Completes missing track durations for a release by merging in durations from outside catalogues,
 * one source at a time. fillDurations drives the sequence. Each fill step counts the tracks
 * without a duration before and after merging, logs how many it filled, and returns a new
 * ReleaseData that feeds the next step. All merging goes through mergeTracks, which hands matching
 * to CommonHelpers.fillDurations with a source label. Failures are logged and keep whatever was
 * filled so far, except a Discogs rate limit, which propagates.
 */
package app.discogs

import app.cache.ReleaseData
import app.cache.VersionFilter
import app.cache.DiscogsVersionStub
import app.display.ActivityLog
import app.display.ReleaseTrack
import app.display.hasDuration
import app.musicbrainz.MusicBrainzClient
import itunes.ItunesRepository

/**
 * Fills in missing track durations from other versions of the Discogs master,
 * then from MusicBrainz, then from iTunes, and stops as soon as no track lacks one.
 */
class DurationFiller(
    private val discogs: DiscogsService,
    private val musicBrainz: MusicBrainzClient,
    private val itunes: ItunesRepository,
    private val log: ActivityLog
) {
    /**
     * Each check runs before a source is queried, so no request is made once every track has a
     * duration. A DiscogsRateLimitException from step 1 leaves this method, so MusicBrainz and
     * iTunes are not tried.
     */
    suspend fun fillDurations(data: ReleaseData, token: String): ReleaseData {
        var current = data
        if (current.tracks.none { !it.hasDuration() }) return current

        // Step 1: Fetch Discogs master and try master versions
        current = fillFromDiscogs(current, token)
        if (current.tracks.none { !it.hasDuration() }) return current

        // Step 2: Try MusicBrainz
        current = fillFromMusicBrainz(current)
        if (current.tracks.none { !it.hasDuration() }) return current

        // Step 3: Try iTunes
        current = fillFromItunes(current)
        return current
    }

    /** Merges durations from [tracks] into [data]; [data] is returned unchanged when nothing was filled. */
    fun mergeTracks(data: ReleaseData, tracks: List<ReleaseTrack>, source: String): ReleaseData {
        // Sources whose tracks carry no duration skip the helper. When the helper reports zero
        // fills, the same data instance comes back rather than a copy.
        if (tracks.none { it.hasDuration() }) return data
        val result = CommonHelpers.fillDurations(data.tracks, tracks, source)
        if (result.filled == 0) return data
        return data.copy(tracks = result.tracks)
    }

    suspend fun fillFromDiscogs(data: ReleaseData, token: String): ReleaseData {
        var current = data
        // The stored master id wins; otherwise the release is fetched to find one. With neither,
        // the data returns untouched before any count or log.
        val masterId = data.masterId ?: findMasterId(data, token) ?: return current
        // Null when the id, after dropping the "discogs:" prefix, is not a number; it is still
        // passed to the version filter as is.
        val releaseId = data.id.removePrefix("discogs:").toLongOrNull()
        val missingBefore = current.tracks.count { !it.hasDuration() }
        try {
            // A missing master returns early, so no version is tried and nothing is logged.
            val master = discogs.fetchMaster(token, masterId) ?: return current
            current = mergeTracks(current, master.tracks, "master")
            val stillMissingAfter = current.tracks.count { !it.hasDuration() }
            if (stillMissingAfter > 0) {
                // Vinyl LPs first, then other vinyl, then the rest; at most five fetched releases
                // are merged
                @Suppress("UNCHECKED_CAST")
                val ordered = VersionFilter.filterVersions(discogs.fetchMasterVersions(token, masterId), releaseId) as List<DiscogsVersionStub>
                // Counts only releases that actually came back; a null fetch is skipped without
                // counting, so with two null responses seven requests can be made for five merges.
                var fetched = 0
                for (version in ordered) {
                    // Checked before every fetch, so the loop stops as soon as the last gap is
                    // filled.
                    if (current.tracks.none { !it.hasDuration() } || fetched >= 5) break
                    val release = discogs.fetchRelease(token, version.versionId) ?: continue
                    fetched++
                    current = mergeTracks(current, release.tracks, "master")
                }
            }
        } catch (e: DiscogsRateLimitException) {
            log.log("Duration fill hit Discogs rate limit on master $masterId")
            throw e
        } catch (e: Exception) {
            log.log("Duration fill master $masterId failed: ${e.message ?: e.javaClass.simpleName}")
        }
        val filledCount = missingBefore - current.tracks.count { !it.hasDuration() }
        if (filledCount > 0) {
            val total = current.tracks.count { it.countsForTiming }
            // For example, 4 newly filled tracks on a release with 10 countsForTiming tracks
            // logs "4/10".
            log.log("Durations filled from master versions: $filledCount/$total")
        }
        return current
    }

    suspend fun fillFromItunes(data: ReleaseData): ReleaseData {
        val missingBefore = data.tracks.count { !it.hasDuration() }
        try {
            val results = itunes.matchAlbum(data.artist, data.title, data.tracks.count { it.countsForTiming })
            if (results.isEmpty()) return data
            val merged = mergeTracks(data, results, "itunes")
            val filledCount = missingBefore - merged.tracks.count { !it.hasDuration() }
            if (filledCount > 0) {
                val total = merged.tracks.count { it.countsForTiming }
                log.log("Durations filled from iTunes: $filledCount/$total")
            }
            return merged
        } catch (e: Exception) {
            log.log("Duration fill iTunes failed: ${e.message ?: e.javaClass.simpleName}")
        }
        return data
    }

    suspend fun fillFromMusicBrainz(data: ReleaseData): ReleaseData {
        val missingBefore = data.tracks.count { !it.hasDuration() }
        // The title of the first track lacking a duration is passed to the lookup together with
        // artist and album title.
        val firstMissing = data.tracks.firstOrNull { !it.hasDuration() }
        val mbTitle = firstMissing?.title ?: ""
        try {
            val release = musicBrainz.lookupAlbum(data.artist, data.title, mbTitle) ?: return data
            val merged = mergeTracks(data, release.tracks, "musicbrainz")
            val filledCount = missingBefore - merged.tracks.count { !it.hasDuration() }
            if (filledCount > 0) {
                val total = merged.tracks.count { it.countsForTiming }
                log.log("Durations filled from MusicBrainz: $filledCount/$total")
            }
            return merged
        } catch (e: Exception) {
            log.log("Duration fill MusicBrainz failed: ${e.message ?: e.javaClass.simpleName}")
        }
        return data
    }

    /** Looks up the master id through the Discogs release; null when it can't be found. */
    suspend fun findMasterId(data: ReleaseData, token: String): Long? {
        val releaseId = data.id.removePrefix("discogs:").toLongOrNull() ?: return null
        // Any exception yields null, so a failed lookup ends the Discogs step quietly instead of
        // propagating.
        return try {
            discogs.fetchRelease(token, releaseId)?.masterId
        } catch (e: Exception) {
            null
        }
    }
}
