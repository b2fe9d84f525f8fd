package s1

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Stand-in for androidx.room.CoroutinesRoom.execute: `b` reads off the main thread, `c` writes in a transaction. */
object g_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> b(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): R =
        CoroutinesRoom.execute(db, false, signal, callable) as R

    suspend fun <R> c(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
