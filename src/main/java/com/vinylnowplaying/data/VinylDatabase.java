/*
 * Declares the Room database: five DAO accessors, implemented by VinylDatabase_Impl, and four
 * migrations. The migrations' first two arguments run 1→2, 2→3, 3→4 and 4→5, ending at the
 * implementation's version 5.
 */
package com.vinylnowplaying.data;

import androidx.room.RoomDatabase;
import app.cache.CollectionDao;
import app.cache.PlayHistoryDao;
import app.cache.PlaySessionDao;
import app.cache.ReleaseCacheDao;
import app.cache.SettingsStore;
import app.cache.VinylDatabaseMigration;

/** The app's Room database, vinyl-now-playing.db; VinylDatabase_Impl is its generated implementation. */
public abstract class VinylDatabase extends RoomDatabase {
    public static final VinylDatabaseMigration FIRST_MIGRATION = new VinylDatabaseMigration(1, 2, 0);
    public static final VinylDatabaseMigration SECOND_MIGRATION = new VinylDatabaseMigration(2, 3, 1);
    public static final VinylDatabaseMigration THIRD_MIGRATION = new VinylDatabaseMigration(3, 4, 2);
    public static final VinylDatabaseMigration FOURTH_MIGRATION = new VinylDatabaseMigration(4, 5, 3);

    /** The collection items' DAO. */
    public abstract CollectionDao collectionDao();

    /** The play sessions' DAO. */
    public abstract PlaySessionDao playSessionDao();

    /** The play history's DAO. */
    public abstract PlayHistoryDao playHistoryDao();

    /**
     * Returns a SettingsStore, which the implementation builds from this database in the same way
     * as the other DAOs.
     */
    public abstract SettingsStore lyricsDao();

    /** The release and match cache's DAO. */
    public abstract ReleaseCacheDao releaseDao();
}
