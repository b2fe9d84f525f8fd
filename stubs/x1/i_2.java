package x1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for androidx.sqlite.db.SupportSQLiteStatement (held): a executeInsert, b executeUpdateDelete, E bindLong. */
public final class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public long a() {
        return statement.executeInsert();
    }

    public int b() {
        return statement.executeUpdateDelete();
    }

    /**
     * The value comes first and the 1-based index second, the reverse of the order bindLong takes
     * them in.
     */
    public void E(long value, int index) {
        statement.bindLong(index, value);
    }
}
