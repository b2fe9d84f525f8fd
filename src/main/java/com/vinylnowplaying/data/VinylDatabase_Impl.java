/*
 * Implements the database from the schema listed in TABLES, where each row holds a table name, its
 * CREATE statement and its space-separated column names. Creating, dropping, validating and
 * clearing all loop over that one array, so a new table or column must appear there in both the
 * statement and the name list. createOpenHelper wires a RoomOpenHelper delegate that writes and
 * checks the identity hash. The invalidation tracker lists the same six tables by name. DAOs are
 * built on first request and then reused.
 */
package com.vinylnowplaying.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.cache.CollectionDao;
import app.cache.PlayHistoryDao;
import app.cache.PlaySessionDao;
import app.cache.ReleaseCacheDao;
import app.cache.SettingsStore;
import java.util.Arrays;
import java.util.HashSet;

/** Room's generated implementation of VinylDatabase: the open helper and the DAOs it hands out. */
public final class VinylDatabase_Impl extends VinylDatabase {
    /**
     * Must match the schema that TABLES describes; Room compares it with the file's stored version
     * to decide whether migrations run.
     */
    static final int VERSION = 5;

    /** Every table of version 5 with its CREATE statement and its columns. */
    static final String[][] TABLES = {
        {"collection_items", "CREATE TABLE IF NOT EXISTS `collection_items` (`discogsId` INTEGER NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `coverUrl` TEXT, `year` TEXT, `tracklistJson` TEXT, `updatedAtEpochMs` INTEGER NOT NULL, `masterId` INTEGER, `backCoverUrl` TEXT, `creditsJson` TEXT, `backCoverCheckedAtEpochMs` INTEGER, PRIMARY KEY(`discogsId`))",
            "discogsId artist album coverUrl year tracklistJson updatedAtEpochMs masterId backCoverUrl creditsJson backCoverCheckedAtEpochMs"},
        {"play_sessions", "CREATE TABLE IF NOT EXISTS `play_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discogsId` INTEGER, `album` TEXT NOT NULL, `artist` TEXT NOT NULL, `side` TEXT, `coverUrl` TEXT, `startedAtEpochMs` INTEGER NOT NULL, `endedAtEpochMs` INTEGER, `tracksJson` TEXT NOT NULL, `needleMs` INTEGER NOT NULL)",
            "id discogsId album artist side coverUrl startedAtEpochMs endedAtEpochMs tracksJson needleMs"},
        {"play_history", "CREATE TABLE IF NOT EXISTS `play_history` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT, `side` TEXT, `position` TEXT, `coverUrl` TEXT, `playedAtEpochMs` INTEGER NOT NULL, `discogsId` INTEGER)",
            "rowId title artist album side position coverUrl playedAtEpochMs discogsId"},
        {"lyrics_cache", "CREATE TABLE IF NOT EXISTS `lyrics_cache` (`cacheKey` TEXT NOT NULL, `synced` TEXT, `plain` TEXT, `fetchedAtEpochMs` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`cacheKey`))",
            "cacheKey synced plain fetchedAtEpochMs status"},
        {"release_cache", "CREATE TABLE IF NOT EXISTS `release_cache` (`cacheKey` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `fetchedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))",
            "cacheKey payloadJson fetchedAtEpochMs"},
        {"match_cache", "CREATE TABLE IF NOT EXISTS `match_cache` (`matchKey` TEXT NOT NULL, `releaseKey` TEXT NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`matchKey`))",
            "matchKey releaseKey updatedAtEpochMs"},
    };

    /**
     * Each DAO is created once per database instance, on first request, under the instance's lock.
     */
    private CollectionDao collectionDao;
    private PlaySessionDao playSessionDao;
    private PlayHistoryDao playHistoryDao;
    private SettingsStore lyricsDao;
    private ReleaseCacheDao releaseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    // Index 1 of each row is its CREATE statement; IF NOT EXISTS makes re-running
                    // harmless.
                    db.execSQL(table[1]);
                }
                // The identity hash written here equals the one passed to RoomOpenHelper below.
                // Room reads it back on each open and refuses a file whose hash differs.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'vinyl-now-playing-5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    // Only the six app tables are dropped. room_master_table stays, and
                    // createAllTables rewrites its row with INSERT OR REPLACE.
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeping the database and starting the invalidation tracker here is what lets
                // observed queries hear about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /** A migrated database must end with every table holding exactly the entities' columns. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Only column names are compared, as sets; order, types, nullability and keys are
                // not. A version-5 collection_items without creditsJson fails, with a message
                // listing the columns it does have.
                for (String[] table : TABLES) {
                    TableInfo found = TableInfo.read(db, table[0]);
                    // Splitting table[2] on spaces gives the expected names, e.g. cacheKey
                    // payloadJson fetchedAtEpochMs yields three names.
                    if (!found.columns.keySet().equals(new HashSet<>(Arrays.asList(table[2].split(" "))))) {
                        return new RoomOpenHelper.ValidationResult(false, table[0] + " has columns " + found.columns.keySet());
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "vinyl-now-playing-5", "vinyl-now-playing-5");
        // The helper's callback is the RoomOpenHelper, so creation, upgrade and validation all go
        // through the delegate above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        // The factory from the configuration opens the file under the name given when the database
        // was built.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must stay in step with TABLES; a table missing here never notifies observers
        // of its changes.
        return new InvalidationTracker(this, "collection_items", "play_sessions", "play_history", "lyrics_cache", "release_cache", "match_cache");
    }

    @Override
    public void clearAllTables() {
        // Getting the writable database first may create or migrate the file before anything is
        // deleted.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All deletes run in one transaction, so a failure partway leaves every table as it was.
        beginTransaction();
        try {
            for (String[] table : TABLES) {
                db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized CollectionDao collectionDao() {
        if (collectionDao == null) {
            collectionDao = new CollectionDao(this);
        }
        return collectionDao;
    }

    @Override
    public synchronized PlaySessionDao playSessionDao() {
        if (playSessionDao == null) {
            playSessionDao = new PlaySessionDao(this);
        }
        return playSessionDao;
    }

    @Override
    public synchronized PlayHistoryDao playHistoryDao() {
        if (playHistoryDao == null) {
            playHistoryDao = new PlayHistoryDao(this);
        }
        return playHistoryDao;
    }

    @Override
    public synchronized SettingsStore lyricsDao() {
        if (lyricsDao == null) {
            lyricsDao = new SettingsStore(this);
        }
        return lyricsDao;
    }

    @Override
    public synchronized ReleaseCacheDao releaseDao() {
        if (releaseDao == null) {
            releaseDao = new ReleaseCacheDao(this);
        }
        return releaseDao;
    }
}
