package dbutil;

import android.database.Cursor;

/** Invented name for androidx.room.util.CursorUtil.getColumnIndexOrThrow; hands on to the u1.a_2 stand-in. */
public final class Columns {
    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return u1.a_2.g(cursor, name);
    }
}
