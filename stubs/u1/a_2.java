package u1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Stand-in for androidx.room.util.CursorUtil under its obfuscated name: {@code g} is getColumnIndexOrThrow. */
public final class a_2 {
    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
