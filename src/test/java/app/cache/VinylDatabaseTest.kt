/*
 * Opens the Room database with all four migrations registered and checks three paths through it. A
 * hand-built version 1 file must migrate to version 5 and keep its play history. Each DAO must
 * round-trip its entities. PlaySessionTracker must turn a sequence of plays and accrue ticks into
 * session rows. Every test uses its own file name so no test sees another's rows, and each closes
 * its database at the end.
 */
package app.cache

import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.Room
import app.display.ActivePlay
import app.display.PlayMode
import com.vinylnowplaying.data.VinylDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VinylDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Room runs the registered migrations in sequence when the file on disk is older than the
     * schema. allowMainThreadQueries lets the tests call the DAOs directly from the test thread.
     */
    private fun open(name: String): VinylDatabase =
        Room.databaseBuilder(app, VinylDatabase::class.java, name)
            .addMigrations(VinylDatabase.FIRST_MIGRATION, VinylDatabase.SECOND_MIGRATION, VinylDatabase.THIRD_MIGRATION, VinylDatabase.FOURTH_MIGRATION)
            .allowMainThreadQueries()
            .build()

    /**
     * Only the id and the tracklist JSON vary, so two calls with the same arguments build equal
     * entities, which the list comparison after the delete relies on.
     */
    private fun item(id: Long, tracklist: String?) =
        CollectionItemEntity(id, "Artist $id", "Album $id", null, "1979", tracklist, 1000L, null, null, null, null)

    /**
     * The track position is the side followed by 1, for example "A1" for side "A".
     */
    private fun play(album: String, side: String, title: String) = ActivePlay(
        title, "Artist", album, "cover", side, "${side}1", 1, 4, 0L, 0.0, null, null, null, null, null,
        PlayMode.COUNTDOWN, emptyList<Any>(), null, null, "key", true, 7L, emptyList<Any>(), null, emptyList<Any>(), 0)

    @Test
    fun migratesFromVersionOneAndKeepsHistory() {
        // mkdirs makes sure the directory Room will look in exists before the raw SQLite file is
        // created there.
        val file = app.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        // Builds the version 1 tables by hand with one history row. Setting version to 1 makes
        // Room run every migration on open, and use closes this handle first.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE play_history (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, artist TEXT NOT NULL, album TEXT, side TEXT, position TEXT, coverUrl TEXT, playedAtEpochMs INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE release_cache (cacheKey TEXT NOT NULL PRIMARY KEY, payloadJson TEXT NOT NULL, fetchedAtEpochMs INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE match_cache (matchKey TEXT NOT NULL PRIMARY KEY, releaseKey TEXT NOT NULL, updatedAtEpochMs INTEGER NOT NULL)")
            db.execSQL("INSERT INTO play_history (title, artist, playedAtEpochMs) VALUES ('Song', 'Band', 5)")
            db.version = 1
        }
        val database = open("old.db")
        // The version 1 table had no discogsId column, so reading it back as null proves that a
        // migration added the column and kept the existing row.
        database.openHelper.readableDatabase.query("SELECT title, discogsId FROM play_history").use { cursor ->
            cursor.moveToFirst()
            assertEquals("Song", cursor.getString(0))
            assertEquals(true, cursor.isNull(1))
        }
        // Version 5 means all four migration steps ran.
        assertEquals(5, database.openHelper.readableDatabase.version)
        // The collection table exists after migration and starts empty.
        runBlocking { assertEquals(0, database.collectionDao().countAll()) }
        database.close()
    }

    @Test
    fun daoOperationsRoundTrip() = runBlocking {
        val database = open("fresh.db")
        val collection = database.collectionDao()
        collection.upsert(item(1, "[]"))
        collection.upsert(item(2, null))
        // Upserting id 1 a second time replaces its row: two rows remain, and only one of id 1
        // (with a tracklist) and id 2 (with null) counts as having a tracklist.
        collection.upsert(item(1, """[{"title":"x"}]"""))
        assertEquals(listOf(1L, 2L), collection.getAll().map { it.discogsId }.sorted())
        assertEquals(2, collection.countAll())
        assertEquals(1, collection.countWithTracklists())
        collection.deleteById(2)
        assertEquals(listOf(item(1, """[{"title":"x"}]""")), collection.observeAll().first())

        val sessions = database.playSessionDao()
        // Id 0 is passed for a new row, and the id returned by insertSession is the key used for
        // every later lookup.
        val id = sessions.insertSession(PlaySessionEntity(0, 7, "Album", "Artist", "A", null, 100, null, "[]", 0))
        sessions.updateSession(PlaySessionEntity.copy(sessions.getSessionById(id)!!, 200L, null, 50L, 0x100))
        // The row read back keeps its inserted fields but now has the end time 200 and a needle
        // time of 50 from the update.
        assertEquals(listOf(PlaySessionEntity(id, 7, "Album", "Artist", "A", null, 100, 200L, "[]", 50)), database.playSessionDao().observeRecent().first())

        val lyricsDao = database.lyricsDao()
        // The lyrics row is written inside a transaction run by QueryRunner and is read back by
        // its cacheKey "k" below.
        sql.QueryRunner.executeInTransaction(database, DaoTask(lyricsDao, 5, LyricsCacheEntity(9, "k", "[00:01]la", null, "hit")))
        val query = s1.t_2.b("SELECT * FROM lyrics_cache WHERE cacheKey = ?", 1).apply { u("k", 1) }
        assertEquals(LyricsCacheEntity(9, "k", "[00:01]la", null, "hit"), sql.QueryRunner.execute(database, CancellationSignal(), DaoTask(lyricsDao, 6, query)))

        val releases = database.releaseDao()
        // Release and match rows are read back by their keys; a match key that was never stored
        // gives null.
        releases.putRelease(CachedReleaseEntity("discogs:7", "{}", 3))
        releases.putMatch(MatchCacheEntity("artist|song", "discogs:7", 4))
        assertEquals(CachedReleaseEntity("discogs:7", "{}", 3), releases.getRelease("discogs:7"))
        assertEquals(MatchCacheEntity("artist|song", "discogs:7", 4), releases.getMatch("artist|song"))
        assertNull(releases.getMatch("other"))
        database.close()
    }

    @Test
    fun sessionAccruesNeedleTimeAndCloses() = runBlocking {
        val database = open("sessions.db")
        // The tracker writes its sessions through the same DAO that the assertions read from.
        val cache = PlaySessionTracker(database.playSessionDao())
        cache.recordPlay(play("Album", "A", "One"), 10_000)
        cache.accrue(13_000, false)
        cache.recordPlay(play("Album", "A", "Two"), 14_000)
        cache.accrue(15_000, true)
        cache.accrue(20_000, false)
        cache.recordPlay(play("Album", "B", "Three"), 21_000)
        // observeRecent lists the newest session first, so the closed side A session is last and
        // the open side B session is first.
        val rows = database.playSessionDao().observeRecent().first()
        assertEquals(2, rows.size)
        val sideA = rows.last()
        assertEquals("Artist", sideA.artist)
        assertEquals("cover", sideA.coverUrl)
        // Titles are collected in play order within one album side, and the artist and cover are
        // taken from the play.
        assertEquals("""["One","Two"]""", sideA.tracksJson)
        assertEquals("paused time is not needle time", 6_000L, sideA.needleMs)
        // Side A closes at 21000, the moment side B starts, and only 6000 of its 11000 elapsed ms
        // count as needle time.
        assertEquals(21_000L, sideA.endedAtEpochMs)
        assertNull(rows.first().endedAtEpochMs)
        database.close()
    }
}
