/*
 * Gives Room one EntityInsertionAdapter subclass that serves six tables. kind picks both the
 * INSERT SQL in createQuery and the binding in bind, and the two must stay in step because every
 * placeholder is bound by position. The static helpers bindText, bindLong and bindSession turn
 * Java nulls into SQL NULL, and DaoUpdater shares them. acquireStatement, bindStatement and
 * releaseStatement let callers such as SessionWriteCallable run the acquire, bind, execute and
 * release cycle on an x1.i_2 rather than a SupportSQLiteStatement.
 */
package app.discogs;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.CachedReleaseEntity;
import app.cache.CollectionItemEntity;
import app.cache.LyricsCacheEntity;
import app.cache.MatchCacheEntity;
import app.cache.PlayHistoryEntity;
import app.cache.PlaySessionEntity;

/**
 * Room's insertion adapters of the six entities in one class; kind picks the entity:
 * 7 cached release, 8 match, 9 collection item, 10 play history, 11 lyrics, 12 play session.
 */
public final class DaoInserter extends EntityInsertionAdapter<Object> {
    /**
     * Values 7 to 11 each name one table. Every other value, not only 12, falls to play_sessions
     * in both createQuery and bind.
     */
    public final int kind;

    public DaoInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 7:
                // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and
                // the new one is inserted. Writing the same cacheKey again therefore overwrites
                // the row instead of failing.
                return "INSERT OR REPLACE INTO `release_cache` (`cacheKey`,`payloadJson`,`fetchedAtEpochMs`) VALUES (?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `match_cache` (`matchKey`,`releaseKey`,`updatedAtEpochMs`) VALUES (?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `collection_items` (`discogsId`,`artist`,`album`,`coverUrl`,`year`,`tracklistJson`,`updatedAtEpochMs`,`masterId`,`backCoverUrl`,`creditsJson`,`backCoverCheckedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // nullif(?, 0) binds a rowId of 0 as NULL. A nonzero rowId is inserted as given,
                // and OR ABORT makes a conflicting row fail the statement instead of replacing it.
                return "INSERT OR ABORT INTO `play_history` (`rowId`,`title`,`artist`,`album`,`side`,`position`,`coverUrl`,`playedAtEpochMs`,`discogsId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `lyrics_cache` (`cacheKey`,`synced`,`plain`,`fetchedAtEpochMs`,`status`) VALUES (?,?,?,?,?)";
            default:
                // The same nullif pattern applies to id, and a duplicate nonzero id aborts the
                // insert.
                return "INSERT OR ABORT INTO `play_sessions` (`id`,`discogsId`,`album`,`artist`,`side`,`coverUrl`,`startedAtEpochMs`,`endedAtEpochMs`,`tracksJson`,`needleMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7: {
                // A mismatched entity throws ClassCastException here, before anything is bound.
                CachedReleaseEntity row = (CachedReleaseEntity) entity;
                bindText(statement, 1, row.cacheKey);
                bindText(statement, 2, row.payloadJson);
                statement.bindLong(3, row.fetchedAtEpochMs);
                return;
            }
            case 8: {
                MatchCacheEntity row = (MatchCacheEntity) entity;
                bindText(statement, 1, row.matchKey);
                bindText(statement, 2, row.releaseKey);
                statement.bindLong(3, row.updatedAtEpochMs);
                return;
            }
            case 9: {
                CollectionItemEntity row = (CollectionItemEntity) entity;
                // discogsId and updatedAtEpochMs are bound directly. masterId and
                // backCoverCheckedAtEpochMs go through bindLong, which binds NULL for a null
                // value.
                statement.bindLong(1, row.discogsId);
                bindText(statement, 2, row.artist);
                bindText(statement, 3, row.album);
                bindText(statement, 4, row.coverUrl);
                bindText(statement, 5, row.year);
                bindText(statement, 6, row.tracklistJson);
                statement.bindLong(7, row.updatedAtEpochMs);
                bindLong(statement, 8, row.masterId);
                bindText(statement, 9, row.backCoverUrl);
                bindText(statement, 10, row.creditsJson);
                bindLong(statement, 11, row.backCoverCheckedAtEpochMs);
                return;
            }
            case 10: {
                PlayHistoryEntity row = (PlayHistoryEntity) entity;
                // rowId is bound even when it is 0, and the nullif in the SQL turns that 0 into
                // NULL.
                statement.bindLong(1, row.rowId);
                bindText(statement, 2, row.title);
                bindText(statement, 3, row.artist);
                bindText(statement, 4, row.album);
                bindText(statement, 5, row.side);
                bindText(statement, 6, row.position);
                bindText(statement, 7, row.coverUrl);
                statement.bindLong(8, row.playedAtEpochMs);
                bindLong(statement, 9, row.discogsId);
                return;
            }
            case 11: {
                LyricsCacheEntity row = (LyricsCacheEntity) entity;
                bindText(statement, 1, row.cacheKey);
                bindText(statement, 2, row.synced);
                bindText(statement, 3, row.plain);
                statement.bindLong(4, row.fetchedAtEpochMs);
                bindText(statement, 5, row.status);
                return;
            }
            default:
                // This binding is the one DaoUpdater reuses for its first ten placeholders.
                bindSession(statement, (PlaySessionEntity) entity);
        }
    }

    /** Binds the ten play_sessions columns in table order, as the insert and the update both need. */
    static void bindSession(SupportSQLiteStatement statement, PlaySessionEntity row) {
        // Position 1 is id, which matches both the insert's column list and the first SET of
        // DaoUpdater's update. Reordering these binds means changing both SQL strings.
        statement.bindLong(1, row.id);
        bindLong(statement, 2, row.discogsId);
        bindText(statement, 3, row.album);
        bindText(statement, 4, row.artist);
        bindText(statement, 5, row.side);
        bindText(statement, 6, row.coverUrl);
        statement.bindLong(7, row.startedAtEpochMs);
        bindLong(statement, 8, row.endedAtEpochMs);
        bindText(statement, 9, row.tracksJson);
        statement.bindLong(10, row.needleMs);
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // The framework's bindString throws on a null argument, so a null value is bound as SQL
        // NULL instead.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        // The null check comes before unboxing, because passing a null Long straight to
        // statement.bindLong would throw NullPointerException.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /** acquire, wrapped as the statement type its callers hold. */
    public x1.i_2 acquireStatement() {
        // acquire hands out the adapter's shared statement. Every acquireStatement must be paired
        // with releaseStatement, as SessionWriteCallable does on both its paths.
        return new x1.i_2(acquire());
    }

    /** bind, on the wrapped statement. */
    public void bindStatement(x1.i_2 statement, Object entity) {
        bind(statement.statement, entity);
    }

    /** release, of the wrapped statement. */
    public void releaseStatement(x1.i_2 statement) {
        release(statement.statement);
    }
}
