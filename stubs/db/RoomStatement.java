package db;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Invented name for androidx.room.RoomSQLiteQuery (final in Room, so held and handed on to).
 * sql.SqlQuery and s1.t_2 are further names of the same query; every instance is an s1.t_2.
 */
public class RoomStatement implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected RoomStatement(String sql, int argCount) {
        this.query = RoomSQLiteQuery.acquire(sql, argCount);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
