/*
 * Runs one Room database operation chosen by kind, on whatever thread calls the Callable. Kinds 0,
 * 1, 2, 3 and 5 each insert the argument entity through an inserter held by the owner DAO, inside
 * a transaction on that DAO's database. Kind 4 runs a query statement and returns its first column
 * as a Long. Every other kind runs a query and maps the first row to a LyricsCacheEntity. The
 * owner's class must match the kind, or the casts throw ClassCastException. The query kinds close
 * their cursor and release their statement in finally blocks.
 */
package app.cache;

import android.database.Cursor;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.discogs.DaoInserter;
import db.RoomStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DaoTask implements Callable {
    // Selects which DAO operation call() performs.
    public final int kind;
    /**
     * The DAO whose database and inserter are used: ReleaseCacheDao for kinds 0 and 1,
     * CollectionDao for 2, PlayHistoryDao for 3 and 4, SettingsStore for 5 and for the default
     * branch.
     */
    public final Object owner;
    /**
     * The entity to insert for the write kinds, or the RoomStatement to run for kind 4 and the
     * default branch.
     */
    public final Object argument;

    public DaoTask(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ReleaseCacheDao dao = (ReleaseCacheDao) this.owner;
                VinylDatabase_Impl database = (VinylDatabase_Impl) dao.store;
                // Work runs between begin and end. If insert throws, setTransactionSuccessful is
                // skipped, so endTransaction in finally ends the transaction without marking it
                // successful.
                database.beginTransaction();
                try {
                    ((DaoInserter) dao.lock).insert((CachedReleaseEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Write kinds return Unit.INSTANCE. Only the query kinds can return null.
                return Unit.INSTANCE;
            }
            case 1: {
                ReleaseCacheDao dao = (ReleaseCacheDao) this.owner;
                VinylDatabase_Impl database = (VinylDatabase_Impl) dao.store;
                database.beginTransaction();
                try {
                    ((DaoInserter) dao.value).insert((MatchCacheEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CollectionDao dao = (CollectionDao) this.owner;
                VinylDatabase_Impl database = (VinylDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((DaoInserter) dao.sharedHandler).insert((CollectionItemEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PlayHistoryDao dao = (PlayHistoryDao) this.owner;
                VinylDatabase_Impl database = (VinylDatabase_Impl) dao.first;
                database.beginTransaction();
                try {
                    ((DaoInserter) dao.second).insert((PlayHistoryEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                VinylDatabase_Impl database = (VinylDatabase_Impl) ((PlayHistoryDao) this.owner).first;
                RoomStatement statement = (RoomStatement) this.argument;
                // Runs the statement without copying the cursor and with no cancellation signal.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Only the first row's first column is read. A result whose first row holds 42
                    // yields Long 42. An empty result, or a NULL in that column, yields null.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    // Both run in finally, so the cursor is closed and the statement released even
                    // when reading throws.
                    cursor.close();
                    statement.release();
                }
            }
            case 5: {
                SettingsStore dao = (SettingsStore) this.owner;
                VinylDatabase_Impl database = (VinylDatabase_Impl) dao.first;
                database.beginTransaction();
                try {
                    ((DaoInserter) dao.second).insert((LyricsCacheEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                VinylDatabase_Impl database = (VinylDatabase_Impl) ((SettingsStore) this.owner).first;
                RoomStatement statement = (RoomStatement) this.argument;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are found by name, so the SELECT order does not matter. A missing
                    // column throws instead of returning -1.
                    int cacheKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    int plainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plain");
                    int fetchedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fetchedAtEpochMs");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Only the first row is used. fetchedAtEpochMs is passed first to the
                    // constructor, and cacheKey is read without a null check. synced, plain and
                    // status turn SQL NULL into null.
                    return cursor.moveToFirst() ? new LyricsCacheEntity(cursor.getLong(fetchedAtIndex), cursor.getString(cacheKeyIndex), cursor.isNull(syncedIndex) ? null : cursor.getString(syncedIndex), cursor.isNull(plainIndex) ? null : cursor.getString(plainIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
