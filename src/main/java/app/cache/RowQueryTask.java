package app.cache;

import android.database.Cursor;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import db.RoomStatement;
import dbutil.Columns;
import dbutil.QueryRunner;

import java.util.concurrent.Callable;

/**
 * Reads at most one row, from either the release cache or the match cache. The statement is
 * released whatever the outcome.
 */
public final class RowQueryTask implements Callable {
    // 0 reads a cached release row, anything else a match cache row.
    public final int kind;
    public final ReleaseCacheDao dao;
    public final RoomStatement query;

    public RowQueryTask(ReleaseCacheDao emojiSegmenter, RoomStatement roomStatement, int kind) {
        this.kind = kind;
        this.dao = emojiSegmenter;
        this.query = roomStatement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CachedReleaseEntity cachedReleaseEntity;
        switch (this.kind) {
            case 0: {
                VinylDatabase_Impl vinylDatabase_Impl = (VinylDatabase_Impl) this.dao.store;
                RoomStatement roomStatement = this.query;
                Cursor query = QueryRunner.query(vinylDatabase_Impl, roomStatement);
                try {
                    // Columns are looked up before moveToFirst, so a missing column throws even
                    // when the query returns no rows.
                    int columnIndexOrThrow = Columns.columnIndexOrThrow(query, "cacheKey");
                    int columnIndexOrThrow2 = Columns.columnIndexOrThrow(query, "payloadJson");
                    int columnIndexOrThrow3 = Columns.columnIndexOrThrow(query, "fetchedAtEpochMs");
                    if (query.moveToFirst()) {
                        // None of the three columns is null-checked here.
                        cachedReleaseEntity = new CachedReleaseEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3));
                    } else {
                        cachedReleaseEntity = null;
                    }
                    return cachedReleaseEntity;
                } finally {
                    query.close();
                    roomStatement.release();
                }
            }
            // Match cache read: only the first row is used, and an empty result gives null.
            default: {
                VinylDatabase_Impl vinylDatabase_Impl2 = (VinylDatabase_Impl) this.dao.store;
                RoomStatement roomStatement2 = this.query;
                Cursor query2 = QueryRunner.query(vinylDatabase_Impl2, roomStatement2);
                try {
                    int columnIndexOrThrow4 = Columns.columnIndexOrThrow(query2, "matchKey");
                    int columnIndexOrThrow5 = Columns.columnIndexOrThrow(query2, "releaseKey");
                    int columnIndexOrThrow6 = Columns.columnIndexOrThrow(query2, "updatedAtEpochMs");
                    return query2.moveToFirst() ? new MatchCacheEntity(query2.getString(columnIndexOrThrow4), query2.getString(columnIndexOrThrow5), query2.getLong(columnIndexOrThrow6)) : null;
                } finally {
                    query2.close();
                    roomStatement2.release();
                }
            }
        }
    }
}
