package u1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Stand-in for androidx.room.util.CursorUtil under its obfuscated name: {@code g} is getColumnIndexOrThrow. */
public final class a_2 {
    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Compose foundation's LazyLayout(itemProvider, modifier, prefetchState, measurePolicy), merged
     * here by R8: a LazyLayout node (the stand-in measures nothing, so it shows no items).
     */
    public static void d(Object itemProvider, androidx.compose.ui.Modifier modifier, Object prefetchState, Object measurePolicy,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.Nodes.INSTANCE.emit(composer, "LazyLayout", modifier, null, null);
    }
}
