package x1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (held): {@code f} is execSQL. */
public final class b_2 {
    public final SupportSQLiteDatabase database;

    public b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void f(String sql) {
        database.execSQL(sql);
    }
}
