package sql;

/** Invented name for androidx.room.RoomSQLiteQuery; see db.RoomStatement. */
public class SqlQuery extends db.RoomStatement {
    protected SqlQuery(String sql, int argCount) {
        super(sql, argCount);
    }

    public static s1.t_2 acquire(String sql, int argCount) {
        return s1.t_2.b(sql, argCount);
    }

    /**
     * Value first, index second, the reverse of RoomSQLiteQuery.bindLong.
     */
    public void bindLongAt(long value, int index) {
        query.bindLong(index, value);
    }
}
