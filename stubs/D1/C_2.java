package D1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Stand-in for androidx.room.SharedSQLiteStatement under its obfuscated name: a acquire, f release. */
public abstract class C_2 extends SharedSQLiteStatement {
    public C_2(RoomDatabase database) {
        super(database);
    }

    public x1.i_2 a() {
        return new x1.i_2(acquire());
    }

    public void f(x1.i_2 statement) {
        release(statement.statement);
    }
}
