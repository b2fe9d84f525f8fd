package app.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/** Invented name for androidx.room.CoroutinesRoom.execute in a transaction, in its compiled (continuation) form. */
public final class RoomQueryHelper {
    public static Object execute(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
