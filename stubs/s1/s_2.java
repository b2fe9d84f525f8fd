package s1;

import androidx.room.RoomDatabase;

/** Stand-in for androidx.room.RoomDatabase under its obfuscated name (b: assertNotSuspendingTransaction; c/o/j: begin, success, end transaction). */
public abstract class s_2 extends RoomDatabase {
    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void o() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }
}
