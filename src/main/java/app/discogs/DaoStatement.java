/*
 * A Room shared-statement class in which kind picks one of three DELETE statements. Any kind other
 * than 20 or 21 clears every row of play_sessions.
 */
package app.discogs;

import androidx.room.RoomDatabase;

/**
 * Room's shared statements of three DAOs in one class; kind picks the SQL: 20 deletes a
 * collection item by id, 21 clears the play history, 22 clears the play sessions.
 */
public final class DaoStatement extends D1.C_2 {
    public final int kind;

    public DaoStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 20:
                // The caller binds the discogsId to the placeholder before executing.
                return "DELETE FROM collection_items WHERE discogsId = ?";
            case 21:
                return "DELETE FROM play_history";
            default:
                return "DELETE FROM play_sessions";
        }
    }
}
