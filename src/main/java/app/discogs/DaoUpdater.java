package app.discogs;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.PlaySessionEntity;

/** Room's generated update adapter; kind 1 updates a play session by its id. */
public final class DaoUpdater extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public DaoUpdater(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `play_sessions` SET `id` = ?,`discogsId` = ?,`album` = ?,`artist` = ?,`side` = ?,`coverUrl` = ?,`startedAtEpochMs` = ?,`endedAtEpochMs` = ?,`tracksJson` = ?,`needleMs` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        PlaySessionEntity row = (PlaySessionEntity) entity;
        DaoInserter.bindSession(statement, row);
        statement.bindLong(11, row.id);
    }

    /** R8 name of acquire. */
    public x1.i_2 acquireStatement() {
        return new x1.i_2(acquire());
    }

    /** R8 name of bind. */
    public void bindStatement(x1.i_2 statement, Object entity) {
        bind(statement.statement, entity);
    }

    /** R8 name of release. */
    public void releaseStatement(x1.i_2 statement) {
        release(statement.statement);
    }
}
