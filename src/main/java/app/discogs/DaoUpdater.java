/*
 * Updates a play_sessions row by id through Room's EntityDeletionOrUpdateAdapter. It reuses
 * DaoInserter.bindSession for the ten SET values and binds the id again for the WHERE clause. It
 * also offers the same statement wrappers as DaoInserter, which SessionWriteCallable uses.
 */
package app.discogs;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.PlaySessionEntity;

/** Room's update adapter; kind 1 updates a play session by its id. */
public final class DaoUpdater extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public DaoUpdater(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint failure fail the statement. SET id = ? writes the same id
        // back, because placeholders 1 and 11 both get row.id.
        return "UPDATE OR ABORT `play_sessions` SET `id` = ?,`discogsId` = ?,`album` = ?,`artist` = ?,`side` = ?,`coverUrl` = ?,`startedAtEpochMs` = ?,`endedAtEpochMs` = ?,`tracksJson` = ?,`needleMs` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        PlaySessionEntity row = (PlaySessionEntity) entity;
        DaoInserter.bindSession(statement, row);
        // Placeholder 11 is the WHERE id. An entity whose id matches no row updates nothing and
        // raises no error.
        statement.bindLong(11, row.id);
    }

    /** acquire, wrapped as the statement type its callers hold. */
    public x1.i_2 acquireStatement() {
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
