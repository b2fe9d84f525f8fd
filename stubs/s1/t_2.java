package s1;

/** Stand-in for androidx.room.RoomSQLiteQuery under its obfuscated name (b acquire, s bindNull, u bindString, e release). */
public final class t_2 extends sql.SqlQuery {
    private t_2(String sql, int argCount) {
        super(sql, argCount);
    }

    /**
     * Never pooled here, unlike Room's acquire.
     */
    public static t_2 b(String sql, int argCount) {
        return new t_2(sql, argCount);
    }

    public void s(int index) {
        query.bindNull(index);
    }

    public void u(String value, int index) {
        query.bindString(index, value);
    }

    public void e() {
        release();
    }
}
