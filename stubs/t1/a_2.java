package t1;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stand-in for androidx.room.migration.Migration under its obfuscated name: {@code a} is migrate. */
public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(x1.b_2 db);

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        a(new x1.b_2(db));
    }
}
