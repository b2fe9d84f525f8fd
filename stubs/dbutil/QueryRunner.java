package dbutil;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Invented name for androidx.room.util.DBUtil.query; hands on to the u1.b_2 stand-in. */
public final class QueryRunner {
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return u1.b_2.j(db, query);
    }
}
