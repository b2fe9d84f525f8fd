/*
 * Runs a prepared query on the release cache DAO's database and maps the first row to an entity: a
 * CachedReleaseEntity for kind 0, a MatchCacheEntity otherwise. It returns null when the result
 * has no rows, and ignores any rows after the first. The cursor is closed and the statement
 * released in finally, whether reading succeeds or throws.
 */
package app.cache;

import android.database.Cursor;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import db.RoomStatement;

import java.util.concurrent.Callable;

public final class RowQueryTask implements Callable {
    // 0 reads a cached release row, anything else a match cache row.
    public final int kind;
    /**
     * Only its store is used, as the database the query runs on.
     */
    public final ReleaseCacheDao dao;
    /**
     * Released after the first call, in the finally block.
     */
    public final RoomStatement query;

    public RowQueryTask(ReleaseCacheDao dao, RoomStatement query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CachedReleaseEntity cachedReleaseEntity;
        switch (this.kind) {
            case 0: {
                VinylDatabase_Impl database = (VinylDatabase_Impl) this.dao.store;
                RoomStatement statement = this.query;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are found by name and a missing one throws, so the query must select
                    // these three columns.
                    int cacheKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
                    int payloadJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payloadJson");
                    int fetchedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fetchedAtEpochMs");
                    if (cursor.moveToFirst()) {
                        // cacheKey and payloadJson are read without null checks. fetchedAtEpochMs
                        // is read as a long.
                        cachedReleaseEntity = new CachedReleaseEntity(cursor.getString(cacheKeyIndex), cursor.getString(payloadJsonIndex), cursor.getLong(fetchedAtIndex));
                    } else {
                        cachedReleaseEntity = null;
                    }
                    return cachedReleaseEntity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            default: {
                VinylDatabase_Impl database = (VinylDatabase_Impl) this.dao.store;
                RoomStatement statement = this.query;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int matchKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matchKey");
                    int releaseKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseKey");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
                    // Same pattern: only the first row is used, keyed by matchKey and releaseKey,
                    // with updatedAtEpochMs as a long.
                    return cursor.moveToFirst() ? new MatchCacheEntity(cursor.getString(matchKeyIndex), cursor.getString(releaseKeyIndex), cursor.getLong(updatedAtIndex)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
