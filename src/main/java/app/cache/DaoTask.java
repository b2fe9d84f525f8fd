package app.cache;

import android.database.Cursor;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import core.VoidResult;
import app.discogs.DaoInserter;
import db.RoomStatement;
import dbutil.Columns;
import dbutil.QueryRunner;

import java.util.concurrent.Callable;

/**
 * Runs one database operation for the given kind. The kind decides how owner and argument are
 * cast, so a mismatched owner or argument throws ClassCastException in call().
 */
public final class DaoTask implements Callable {
    // Selects which DAO operation call() performs.
    public final int kind;
    public final Object owner;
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
                ReleaseCacheDao emojiSegmenter = (ReleaseCacheDao) this.owner;
                VinylDatabase_Impl vinylDatabase_Impl = (VinylDatabase_Impl) emojiSegmenter.store;
                // The insert runs inside a transaction. endTransaction in finally rolls it back
                // unless setTransactionSuccessful was reached, so an exception from insert writes
                // nothing.
                vinylDatabase_Impl.beginTransaction();
                try {
                    ((DaoInserter) emojiSegmenter.lock).insert((CachedReleaseEntity) this.argument);
                    vinylDatabase_Impl.setTransactionSuccessful();
                } finally {
                    vinylDatabase_Impl.endTransaction();
                }
                // Write kinds return VoidResult.INSTANCE. Only the query kinds can return null.
                return VoidResult.INSTANCE;
            }
            case 1: {
                ReleaseCacheDao emojiSegmenter2 = (ReleaseCacheDao) this.owner;
                VinylDatabase_Impl vinylDatabase_Impl2 = (VinylDatabase_Impl) emojiSegmenter2.store;
                vinylDatabase_Impl2.beginTransaction();
                try {
                    ((DaoInserter) emojiSegmenter2.value).insert((MatchCacheEntity) this.argument);
                    vinylDatabase_Impl2.setTransactionSuccessful();
                } finally {
                    vinylDatabase_Impl2.endTransaction();
                }
                return VoidResult.INSTANCE;
            }
            case 2: {
                CollectionDao collectionRepository = (CollectionDao) this.owner;
                VinylDatabase_Impl vinylDatabase_Impl3 = (VinylDatabase_Impl) collectionRepository.database;
                vinylDatabase_Impl3.beginTransaction();
                try {
                    ((DaoInserter) collectionRepository.sharedHandler).insert((CollectionItemEntity) this.argument);
                    vinylDatabase_Impl3.setTransactionSuccessful();
                } finally {
                    vinylDatabase_Impl3.endTransaction();
                }
                return VoidResult.INSTANCE;
            }
            case 3: {
                PlayHistoryDao networkWatcher = (PlayHistoryDao) this.owner;
                VinylDatabase_Impl vinylDatabase_Impl4 = (VinylDatabase_Impl) networkWatcher.first;
                vinylDatabase_Impl4.beginTransaction();
                try {
                    ((DaoInserter) networkWatcher.second).insert((PlayHistoryEntity) this.argument);
                    vinylDatabase_Impl4.setTransactionSuccessful();
                } finally {
                    vinylDatabase_Impl4.endTransaction();
                }
                return VoidResult.INSTANCE;
            }
            // Reads one long from column 0 of the first row. It returns null both when there are
            // no rows and when the value is SQL NULL.
            case 4: {
                VinylDatabase_Impl vinylDatabase_Impl5 = (VinylDatabase_Impl) ((PlayHistoryDao) this.owner).first;
                RoomStatement roomStatement = (RoomStatement) this.argument;
                Cursor query = QueryRunner.query(vinylDatabase_Impl5, roomStatement);
                try {
                    return query.moveToFirst() && !query.isNull(0) ? Long.valueOf(query.getLong(0)) : null;
                } finally {
                    // The cursor and the statement are freed in finally, so they are also freed
                    // when reading throws.
                    query.close();
                    roomStatement.release();
                }
            }
            case 5: {
                SettingsStore settingsStore = (SettingsStore) this.owner;
                VinylDatabase_Impl vinylDatabase_Impl6 = (VinylDatabase_Impl) settingsStore.first;
                vinylDatabase_Impl6.beginTransaction();
                try {
                    ((DaoInserter) settingsStore.second).insert((LyricsCacheEntity) this.argument);
                    vinylDatabase_Impl6.setTransactionSuccessful();
                } finally {
                    vinylDatabase_Impl6.endTransaction();
                }
                return VoidResult.INSTANCE;
            }
            // Any kind outside 0 to 5 reads one lyrics cache row. A missing column throws before
            // any row is read. Only the first row is used, and no rows gives null.
            default: {
                VinylDatabase_Impl vinylDatabase_Impl7 = (VinylDatabase_Impl) ((SettingsStore) this.owner).first;
                RoomStatement roomStatement2 = (RoomStatement) this.argument;
                Cursor query2 = QueryRunner.query(vinylDatabase_Impl7, roomStatement2);
                try {
                    int columnIndexOrThrow = Columns.columnIndexOrThrow(query2, "cacheKey");
                    int columnIndexOrThrow2 = Columns.columnIndexOrThrow(query2, "synced");
                    int columnIndexOrThrow3 = Columns.columnIndexOrThrow(query2, "plain");
                    int columnIndexOrThrow4 = Columns.columnIndexOrThrow(query2, "fetchedAtEpochMs");
                    int columnIndexOrThrow5 = Columns.columnIndexOrThrow(query2, "status");
                    // cacheKey and fetchedAtEpochMs are read without a null check, while SQL NULL
                    // in the other three columns becomes null. fetchedAtEpochMs is the first
                    // constructor argument.
                    return query2.moveToFirst() ? new LyricsCacheEntity(query2.getLong(columnIndexOrThrow4), query2.getString(columnIndexOrThrow), query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2), query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3), query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5)) : null;
                } finally {
                    query2.close();
                    roomStatement2.release();
                }
            }
        }
    }
}
