/*
 * Runs the lookup stack end to end in one Robolectric process. setUp starts StandInServers and
 * routes outside hosts to them through a system property. It then opens a Room database and builds
 * the Discogs, MusicBrainz, iTunes and lyrics clients on one OkHttpClient. Each test checks
 * results and also per-server request counts, which is how cache hits are shown. tearDown closes
 * the database and servers and clears the property, so the next test starts fresh.
 */
package app.cache

import androidx.room.Room
import app.discogs.DiscogsService
import app.discogs.DurationFiller
import app.display.ActivityLog
import app.display.ReleaseTrack
import app.musicbrainz.MusicBrainzClient
import app.recognition.ShazamMatch
import app.ui.OutsideHosts
import com.vinylnowplaying.data.VinylDatabase
import com.vinylnowplaying.standin.StandInServers
import itunes.ItunesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lyrics.LyricsRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Release lookup, durations, lyrics and collection sync against the stand-in servers, wired as AppContainer wires them. */
@RunWith(RobolectricTestRunner::class)
class ReleaseLookupTest {
    private lateinit var servers: StandInServers
    private lateinit var database: VinylDatabase
    private lateinit var settings: SettingsStore
    private lateinit var sync: CollectionSync
    private lateinit var resolver: ReleaseResolver
    private lateinit var lyrics: LyricsRepository
    private lateinit var discogs: DiscogsService
    private lateinit var musicBrainz: MusicBrainzClient

    @Before
    fun setUp() = runBlocking {
        servers = StandInServers.start()
        // The property is set before the OkHttpClient is built below and is cleared again in
        // tearDown.
        System.setProperty(OutsideHosts.SETTING, servers.hostMapping())
        val app = RuntimeEnvironment.getApplication()
        // Named, so this is a file-backed Room database rather than an in-memory one; tearDown
        // closes it.
        database = Room.databaseBuilder(app, VinylDatabase::class.java, "lookup.db").build()
        // Clears the delegate's held instance before the new SettingsStore is made, so it does not
        // pick up one left by an earlier test.
        SettingsDataStore.DELEGATE.instance = null
        settings = SettingsStore(app)
        settings.setDiscogsToken("standin-discogs-token")
        settings.setDiscogsUsername("crate_digger")
        val client = OutsideHosts.apply(OkHttpClient.Builder()).build()
        val log = ActivityLog(150, 4)
        discogs = DiscogsService(client, DeadlineTimer(0L))
        musicBrainz = MusicBrainzClient(client, DeadlineTimer(0L))
        val filler = DurationFiller(discogs, musicBrainz, ItunesRepository(client), log)
        sync = CollectionSync(database.collectionDao(), database.playHistoryDao(), discogs, settings, filler, log)
        resolver = ReleaseResolver(database.releaseDao(), discogs, musicBrainz, sync, filler, log)
        lyrics = LyricsRepository(client, database.lyricsDao(), log)
    }

    @After
    fun tearDown() {
        database.close()
        servers.close()
        System.clearProperty(OutsideHosts.SETTING)
    }

    /**
     * Casts settings.second to a Flow of UserSettings and takes its first emission. Each call
     * reads it again, so a value written during a test, such as the sync time, is seen.
     */
    private suspend fun currentSettings() = (settings.second as Flow<UserSettings>).first()

    @Test
    fun recognisedTrackResolvesWithDurationsAndThenComesFromTheCache() = runBlocking {
        val match = ShazamMatch("Low Lamps of Porto", "Marisol Quintero", "Salt & Copper", null, 42.0, 160000)
        val release = resolver.resolveTrack(match, currentSettings())
        assertNotNull(release)
        assertEquals("discogs:200201", release!!.id)
        val lamps = release.tracks.first { it.title == "Low Lamps of Porto" }
        assertEquals("musicbrainz", lamps.durationSource)
        // Every track that counts for timing needs a positive duration; a null duration counts as
        // 0 and fails.
        assertTrue(release.tracks.filter(ReleaseTrack::countsForTiming).all { (it.durationSeconds ?: 0) > 0 })

        // Takes the total before the repeat lookup; an unchanged count afterwards shows the second
        // result came from the database.
        val requests = servers.requestCount()
        assertEquals(release, resolver.resolveTrack(match, currentSettings()))
        assertEquals("the second lookup makes no request", requests, servers.requestCount())
    }

    @Test
    fun collectionSyncWritesEveryPageAndRefetchesDetails() = runBlocking {
        sync.syncCollection("standin-discogs-token", "crate_digger")
        val rows = database.collectionDao().getAll()
        // Every release from every page must be written, and each row must carry a non-blank
        // tracklist and a credits value.
        assertEquals(7, rows.size)
        assertTrue(rows.all { !it.tracklistJson.isNullOrBlank() && it.creditsJson != null })
        // Progress must end with exactly this value, its counts matching the seven rows above.
        assertEquals(SyncProgress(7, 7, "Synced 7 releases, 7 with tracklists", false), sync.progress.value)
        assertTrue(currentSettings().lastCollectionSyncEpochMs > 0)
        val orchard = rows.first { it.discogsId == 100101L }
        // No "durationSeconds":null left in the JSON means every track of that release got a
        // duration.
        assertTrue("durations filled from the master and its versions", orchard.tracklistJson!!.contains("Slow Lanterns") && !orchard.tracklistJson!!.contains("\"durationSeconds\":null"))

        // Counts are reset so the search count below covers only this resolve.
        servers.discogs.resetCounts()
        val matched = resolver.resolveTrack(ShazamMatch("Orchard at Midnight", "The Velvet Lanterns", null, null, 10.0, 160000), currentSettings())
        assertEquals("discogs:100101", matched!!.id)
        assertEquals("a collection match needs no Discogs search", 0, servers.discogs.requestCount("/database/search"))
    }

    @Test
    fun aBlankCoverIsReplacedByTheOneMusicBrainzFinds() = runBlocking {
        val album = ReleaseData("discogs:200201", "Marisol Quintero", "Salt & Copper", "", emptyList(), null, null, emptyList())
        val enriched = musicBrainz.enrichAlbum(album, album.artist, album.title)
        // The cover URL doubles as the failure message, so a wrong value is printed.
        assertTrue(enriched.coverUrl.orEmpty(), enriched.coverUrl.orEmpty().startsWith("http"))
    }

    @Test
    fun lyricsComeFromLrclibOnceThenFromTheCache() = runBlocking {
        val first = lyrics.loadLyrics("The Velvet Lanterns", "Orchard at Midnight", null, null)
        assertTrue((first!!.lines as List<*>).isNotEmpty())
        // One lrclib request for the first load; the unchanged count after the repeat shows the
        // second load came from lyricsDao.
        assertEquals(1, servers.lrclib.requestCount())
        assertEquals(first, lyrics.loadLyrics("The Velvet Lanterns", "Orchard at Midnight", null, null))
        assertEquals(1, servers.lrclib.requestCount())
        // An unknown title yields null rather than throwing.
        assertNull(lyrics.loadLyrics("The Velvet Lanterns", "No Such Song", null, null))
    }

    @Test
    fun wrongTokenTakesTheAuthPathAndA429IsRetriedThenReported() = runBlocking {
        // A rejected token ends with the auth message and writes no rows at all.
        sync.syncCollection("wrong-token", "crate_digger")
        assertEquals("Discogs rejected the token", sync.progress.value.message)
        assertEquals(0, database.collectionDao().countAll())

        servers.discogs.setRateLimit(1, 1000)
        discogs.fetchRelease("standin-discogs-token", 100101)
        // Following the fetch above, this request is refused once and then retried, which the
        // count of two requests to its path shows.
        val retried = discogs.fetchRelease("standin-discogs-token", 200201)
        assertEquals("Salt & Copper", retried!!.title)
        assertEquals("refused once, then retried", 2, servers.discogs.requestCount("/releases/200201"))

        servers.discogs.setRateLimit(1, 60_000)
        servers.discogs.setRetryAfterHint(1)
        // With the second setting, the sync ends on the rate-limit message with progress left not
        // running, instead of finishing.
        sync.syncCollection("standin-discogs-token", "crate_digger")
        assertEquals("Discogs rate limit. Try again shortly.", sync.progress.value.message)
        assertEquals(false, sync.progress.value.running)
    }
}
