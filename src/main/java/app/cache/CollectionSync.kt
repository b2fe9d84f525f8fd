/*
 * Keeps a local database cache of a Discogs collection in step with the API and publishes sync
 * progress as a StateFlow. syncCollection reads the collection pages, deletes cached rows no
 * longer listed, upserts summary rows while keeping cached details, fetches release details for
 * rows that need them, runs the duration fill over all rows and records the sync time. Tracklists
 * and credits are stored as JSON strings through the one shared json instance. syncLock allows
 * only one syncCollection at a time; the other methods do not take it and may run alongside a
 * sync.
 */
package app.cache

import app.discogs.DiscogsAuthException
import app.discogs.DiscogsRateLimitException
import app.discogs.DiscogsService
import app.discogs.DurationFiller
import app.display.hasDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.display.ActivityLog
import app.display.CollectedRelease
import app.display.Credit
import java.io.Serializable

/**
 * Collection sync logic. Keeps the user's Discogs collection, with the
 * per-release tracklists and credits, cached in the local database.
 */
class CollectionSync(
    val dao: CollectionDao,
    val history: PlayHistoryDao,
    val api: DiscogsService,
    val settings: SettingsStore,
    val durationFiller: DurationFiller,
    val log: ActivityLog,
) {
    /**
     * coerceInputValues and ignoreUnknownKeys let older or partial stored JSON still decode, and
     * encodeDefaults writes every field so stored snapshots are complete; every encode and decode
     * in this class uses this instance.
     */
    val json = Json {
        coerceInputValues = true
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
    /**
     * Taken only by syncCollection, through tryLock.
     */
    val syncLock = Mutex()
    /**
     * Written by the sync and count methods; callers observe the read-only progress view below.
     */
    val progressState =
        MutableStateFlow(SyncProgress())
    val progress: StateFlow<SyncProgress> = progressState.asStateFlow()

    /**
     * Any parse failure yields an empty list, so a corrupted creditsJson reads as no credits
     * instead of failing the caller.
     */
    fun decodeCredits(raw: String): List<Credit> =
        try {
            json.decodeFromString(ListSerializer(CreditSnapshot.serializer()), raw)
                .map { Credit(it.name, it.role) }
        } catch (_: Exception) {
            emptyList()
        }

    /**
     * Keeps only name and role of each credit, the same two fields decodeCredits restores.
     */
    fun encodeCredits(credits: List<Credit>): String =
        json.encodeToString(ListSerializer(CreditSnapshot.serializer()), credits.map { CreditSnapshot(it.name, it.role) })

    /**
     * For cached rows whose tracklist still lacks durations, runs the
     * duration fill again and stores the result when it changed anything.
     */
    suspend fun fillTrackDurations(token: String) {
        val rows = dao.getAll()
        for (row in rows) {
            // Rows with no tracklist, or with tracklist JSON that will not parse, are skipped
            // silently.
            val raw = row.tracklistJson ?: continue
            val tracks = try {
                json.decodeFromString(ListSerializer(TrackSnapshot.serializer()), raw)
                    .map { it.toTrack() }
            } catch (_: Exception) {
                continue
            }
            // Only rows with at least one track lacking a duration reach the filler; an empty
            // tracklist has nothing to fill.
            if (tracks.isEmpty() || tracks.all { it.hasDuration() }) continue

            // The id takes the form "discogs:<id>", so row 123 becomes "discogs:123"; null credits
            // JSON becomes an empty list.
            val release = ReleaseData(
                id = "discogs:${row.discogsId}",
                artist = row.artist,
                title = row.album,
                coverUrl = row.coverUrl,
                tracks = tracks,
                masterId = row.masterId,
                backCoverUrl = row.backCoverUrl,
                credits = row.creditsJson?.let { decodeCredits(it) } ?: emptyList(),
            )
            val enriched = try {
                durationFiller.fillDurations(release, token)
            } catch (e: DiscogsRateLimitException) {
                // A rate limit ends the whole pass quietly, leaving later rows for the next run,
                // and the caller carries on as if the pass finished.
                log.log("Collection duration fill rate limit at ${row.discogsId}")
                return
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not swallowed by the generic catch below.
                throw e
            } catch (e: Exception) {
                log.log("Collection duration fill ${row.discogsId} failed: ${e.message}")
                // Any other failure only skips this row.
                continue
            }
            // Identity check, not equality: the write is skipped only when the filler hands back
            // the very same track list instance.
            if (enriched.tracks !== tracks) {
                // A null master id or back cover, or empty credits, from the filler keep the
                // stored values.
                dao.upsert(
                    row.copy(
                        tracklistJson = json.encodeToString(
                            ListSerializer(TrackSnapshot.serializer()),
                            enriched.tracks.map { it.toSnapshot() },
                        ),
                        masterId = enriched.masterId ?: row.masterId,
                        backCoverUrl = enriched.backCoverUrl ?: row.backCoverUrl,
                        creditsJson = if (enriched.credits.isNotEmpty()) encodeCredits(enriched.credits) else row.creditsJson,
                    )
                )
            }
        }
    }

    /**
     * Fills missing track durations for a release. Rate limits are rethrown;
     * any other failure is logged and the release is returned unchanged.
     */
    suspend fun refetchReleaseDetails(release: ReleaseData, token: String): ReleaseData {
        // No network call when every track already has a duration; an empty track list also passes
        // this check and is returned as is.
        if (release.tracks.all { it.hasDuration() }) return release
        return try {
            // Rate limits and cancellation propagate so syncCollection's outer handlers can stop
            // the sync; other failures fall back to the input release.
            durationFiller.fillDurations(release, token)
        } catch (e: DiscogsRateLimitException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.log("Collection duration fill ${release.id} failed: ${e.message}")
            release
        }
    }

    /**
     * Reads the cached collection rows that have a parsable, non-empty
     * tracklist.
     */
    suspend fun getCollectionItems(): Serializable {
        val rows = dao.getAll()
        // Returns an ArrayList of CollectedRelease typed as Serializable; rows without a
        // tracklist, with unparsable JSON or with zero tracks are dropped.
        return rows.mapNotNullTo(ArrayList<CollectedRelease>()) { row ->
            val raw = row.tracklistJson ?: return@mapNotNullTo null
            val tracks = try {
                json.decodeFromString(ListSerializer(TrackSnapshot.serializer()), raw)
                    .map { it.toTrack() }
            } catch (_: Exception) {
                return@mapNotNullTo null
            }
            if (tracks.isEmpty()) return@mapNotNullTo null
            // The flag passed after the credits is true whenever credits were ever stored, even as
            // an empty list, which tells "fetched, no credits" apart from "never fetched".
            CollectedRelease(
                row.discogsId,
                row.artist,
                row.album,
                row.coverUrl,
                tracks,
                row.masterId,
                row.backCoverUrl,
                row.creditsJson?.let { decodeCredits(it) } ?: emptyList<Credit>(),
                row.creditsJson != null,
                row.backCoverCheckedAtEpochMs,
            )
        }
    }

    /**
     * Refreshes the collection counts from the database (no network).
     */
    suspend fun updateCollectionCounts() {
        val total = dao.countAll()
        val withTracks = dao.countWithTracklists()
        // Read after the queries, so a sync's newer message and running flag are kept.
        val current = progressState.value
        progressState.value = current.copy(completed = total, withTracklists = withTracks)
    }

    /**
     * Writes a release back into its cached row, if that row exists.
     */
    suspend fun updateRelease(discogsId: Long, release: ReleaseData, backCoverCheckedAtEpochMs: Long?, refetch: Boolean) {
        // Finds the row by scanning every cached row; an unknown id writes nothing.
        val row = dao.getAll().firstOrNull { it.discogsId == discogsId } ?: return
        // Blank artist or title and a null cover keep the stored values, the tracklist is always
        // replaced, and updatedAtEpochMs is set to now, so the 14-day check in syncCollection
        // treats the row as fresh.
        dao.upsert(
            row.copy(
                artist = if (release.artist.isBlank()) row.artist else release.artist,
                album = if (release.title.isBlank()) row.album else release.title,
                coverUrl = release.coverUrl ?: row.coverUrl,
                tracklistJson = json.encodeToString(
                    ListSerializer(TrackSnapshot.serializer()),
                    release.tracks.map { it.toSnapshot() },
                ),
                updatedAtEpochMs = System.currentTimeMillis(),
                masterId = release.masterId ?: row.masterId,
                backCoverUrl = release.backCoverUrl ?: row.backCoverUrl,
                // Empty credits only overwrite the stored ones when refetching
                creditsJson = if (release.credits.isEmpty() && !refetch) row.creditsJson else encodeCredits(release.credits),
                backCoverCheckedAtEpochMs = backCoverCheckedAtEpochMs ?: row.backCoverCheckedAtEpochMs,
            )
        )
    }

    /**
     * Auto-refresh trigger: if last sync was more than 24 hours ago, kick
     * off a full collection sync.
     */
    suspend fun syncIfStale(token: String, username: String) {
        // Takes the first value of the settings flow as the current last-sync time.
        val last = (settings.second as Flow<UserSettings>).first().lastCollectionSyncEpochMs
        val now = System.currentTimeMillis()
        // A value of zero or less means never synced; 24 * 60 * 60 * 1000 is 86,400,000 ms, so a
        // sync last run 25 hours ago starts a new one.
        if (last <= 0L || now - last >= 24 * 60 * 60 * 1_000L) {
            syncCollection(token = token, username = username)
        } else {
            // Still recompute the counts
            updateCollectionCounts()
        }
    }

    suspend fun syncCollection(token: String, username: String) {
        // Blank credentials only set a message; no lock is taken and running stays false.
        if (token.isBlank() || username.isBlank()) {
            progressState.value = SyncProgress(message = "Add a Discogs username and token first")
            return
        }
        // tryLock makes a second concurrent call return at once instead of waiting; it returns
        // before the try, so the finally unlock runs only for the holder.
        if (!syncLock.tryLock()) {
            log.log("Collection sync already running")
            return
        }
        try {
            progressState.value = SyncProgress(message = "Reading collection…", running = true)
            log.log("Collection sync started for $username")

            val collected = mutableListOf<app.cache.DiscogsCollectionItem>()
            var page = 1
            var totalPages = 1
            // totalPages is updated from each response, and at most 40 pages are read: with 55
            // pages, pages 1 to 40 are read, page ends at 41, and the cleanup below is skipped.
            while (page <= totalPages && page <= 40) {
                val result = api.fetchCollectionPage(token, username, page)
                totalPages = result.totalPages
                collected += result.releases
                progressState.value = SyncProgress(
                    completed = collected.size,
                    message = "Collection page $page of $totalPages",
                    running = true,
                )
                log.log("Collection page $page/$totalPages, ${collected.size} releases")
                page += 1
            }

            // Drop cached rows that are no longer in the collection
            val collectedIds = collected.map { it.id }.toSet()
            // An empty page result skips this cleanup, so a fetch that returns no releases never
            // wipes the whole cache; so do pages left unread past the cap, whose releases are
            // not in collectedIds.
            if (collectedIds.isNotEmpty() && page > totalPages) {
                for (row in dao.getAll()) {
                    if (row.discogsId !in collectedIds) {
                        dao.deleteById(row.discogsId)
                    }
                }
            }

            // Re-read after the deletions so only surviving rows are matched by id.
            val existingMap = dao.getAll().associateBy { it.discogsId }
            val now = System.currentTimeMillis()
            for (item in collected) {
                val existing = existingMap[item.id]
                // Arguments are positional, so their order must match the CollectionItemEntity
                // constructor; keeping the existing updatedAtEpochMs stops a summary refresh from
                // resetting the detail age, while new rows start at now.
                dao.upsert(
                    CollectionItemEntity(
                        item.id,
                        item.artist,
                        item.title,
                        item.coverUrl ?: existing?.coverUrl,
                        item.year,
                        // Keep whatever details were already cached for this release.
                        existing?.tracklistJson,
                        existing?.updatedAtEpochMs ?: now,
                        existing?.masterId,
                        existing?.backCoverUrl,
                        existing?.creditsJson,
                        existing?.backCoverCheckedAtEpochMs,
                    )
                )
            }

            // Fetch details for rows without a tracklist or credits, or whose
            // details are older than 14 days.
            val needsDetails = dao.getAll().filter { row ->
                val tracklist = row.tracklistJson
                // A row needs details when its tracklist is null or blank, its credits were never
                // stored, or it was updated more than 1,209,600,000 ms (14 days) ago; a stored
                // empty credits list counts as present.
                !(tracklist != null && !tracklist.isBlank() && row.creditsJson != null &&
                    now - row.updatedAtEpochMs <= 14 * 24 * 60 * 60 * 1_000L)
            }
            // withTracklists reports how many detail fetches have been attempted so far, not the
            // database count.
            needsDetails.forEachIndexed { index, row ->
                progressState.value = SyncProgress(
                    completed = collected.size,
                    withTracklists = index,
                    message = "Tracklist ${index + 1} of ${needsDetails.size}",
                    running = true,
                )
                // Auth, rate-limit and cancellation errors end the whole sync through the outer
                // handlers; any other error yields null, and return@forEachIndexed moves on to the
                // next row.
                val fetched = try {
                    api.fetchRelease(token, row.discogsId)
                } catch (e: DiscogsAuthException) {
                    throw e
                } catch (e: DiscogsRateLimitException) {
                    log.log("Collection tracklist rate limit at ${row.discogsId}")
                    throw e
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    log.log("Tracklist ${row.discogsId} failed: ${e.message}")
                    null
                } ?: return@forEachIndexed

                // Logging only; rows that already had credits log nothing.
                when {
                    row.creditsJson == null && fetched.credits.isEmpty() ->
                        log.log("Notes cache: ${row.album} id=${row.discogsId} extraartists empty on refetch")
                    row.creditsJson == null ->
                        log.log("Notes cache: ${row.album} id=${row.discogsId} stored ${fetched.credits.size} release extraartists")
                }

                // A rate limit raised by the duration fill here also ends the sync.
                val release = refetchReleaseDetails(fetched, token)
                val backCover = release.backCoverUrl
                // Unlike updateRelease, credits are always overwritten, even with an empty list,
                // and the back-cover check time moves to now only when a non-blank back cover came
                // back.
                dao.upsert(
                    row.copy(
                        artist = if (release.artist.isBlank()) row.artist else release.artist,
                        album = if (release.title.isBlank()) row.album else release.title,
                        coverUrl = release.coverUrl ?: row.coverUrl,
                        tracklistJson = json.encodeToString(
                            ListSerializer(TrackSnapshot.serializer()),
                            release.tracks.map { it.toSnapshot() },
                        ),
                        updatedAtEpochMs = System.currentTimeMillis(),
                        masterId = release.masterId ?: row.masterId,
                        backCoverUrl = backCover ?: row.backCoverUrl,
                        creditsJson = encodeCredits(release.credits),
                        backCoverCheckedAtEpochMs = if (backCover != null && !backCover.isBlank()) {
                            System.currentTimeMillis()
                        } else {
                            row.backCoverCheckedAtEpochMs
                        },
                    )
                )
            }

            // Runs over all cached rows, not just those fetched above; its rate limit returns
            // quietly, so the sync still counts as finished.
            fillTrackDurations(token)
            // Recorded only on this success path, so after a failed sync syncIfStale starts a new
            // one on its next call.
            settings.setLastCollectionSync(System.currentTimeMillis())

            // Final counts come from the database, not from the fetched list.
            val total = dao.countAll()
            val withTracks = dao.countWithTracklists()
            progressState.value = SyncProgress(
                completed = total,
                withTracklists = withTracks,
                message = "Synced $total releases, $withTracks with tracklists",
                running = false,
            )
            log.log("Collection sync finished: $total releases, $withTracks tracklists")
        } catch (_: DiscogsAuthException) {
            // A fresh SyncProgress clears the counts and sets running to false.
            progressState.value = SyncProgress(message = "Discogs rejected the token")
            log.log("Collection sync: token rejected")
        } catch (_: DiscogsRateLimitException) {
            // Keeps the counts reached so far and only stops the running state.
            progressState.value = progressState.value.copy(running = false, message = "Discogs rate limit. Try again shortly.")
        } catch (e: CancellationException) {
            // A cancelled sync is not a failure: it stops running, so a new one can start.
            progressState.value = progressState.value.copy(running = false)
            throw e
        } catch (error: Exception) {
            // A null exception message shows as "network".
            progressState.value = SyncProgress(message = "Sync failed: ${error.message ?: "network"}")
            log.log("Collection sync failed: ${error.message}")
        } finally {
            // Released on every path through the try, including cancellation.
            syncLock.unlock()
        }
    }
}
