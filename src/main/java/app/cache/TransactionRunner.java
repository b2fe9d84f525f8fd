package app.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.discogs.DaoStatement;
import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * kind 0 takes its database and statement from a PlayHistoryDao owner; any other kind takes them
 * from a PlaySessionDao.
 */
public final class TransactionRunner implements Callable {
    public final int kind;
    public final Object owner;

    public TransactionRunner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                PlayHistoryDao historyDao = (PlayHistoryDao) this.owner;
                RoomDatabase historyDatabase = (VinylDatabase_Impl) historyDao.first;
                SharedSQLiteStatement clearHistory = (DaoStatement) historyDao.third;
                SupportSQLiteStatement statement = clearHistory.acquire();
                // The statement from acquire() is handed back through release in the outer finally,
                // even when beginTransaction() or executeUpdateDelete() throws.
                try {
                    historyDatabase.beginTransaction();
                    try {
                        // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped but
                        // endTransaction() still runs in the inner finally.
                        statement.executeUpdateDelete();
                        historyDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        historyDatabase.endTransaction();
                    }
                } finally {
                    clearHistory.release(statement);
                }
            // Same sequence as case 0; only the owner type and the fields read from it differ.
            default:
                PlaySessionDao sessionDao = (PlaySessionDao) this.owner;
                RoomDatabase sessionDatabase = (VinylDatabase_Impl) sessionDao.executorService;
                SharedSQLiteStatement clearSessions = (DaoStatement) sessionDao.syncCalls;
                SupportSQLiteStatement statement2 = clearSessions.acquire();
                try {
                    sessionDatabase.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        sessionDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        sessionDatabase.endTransaction();
                    }
                } finally {
                    clearSessions.release(statement2);
                }
        }
    }
}
