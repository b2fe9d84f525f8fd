package app.cache;

import app.discogs.DaoStatement;
import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.concurrent.Callable;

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
                s1.s_2 historyDatabase = (VinylDatabase_Impl) historyDao.first;
                D1.C_2 clearHistory = (DaoStatement) historyDao.third;
                x1.i_2 statement = clearHistory.a();
                // The statement from a() is handed back through f in the outer finally, even when
                // c() or b() throws.
                try {
                    historyDatabase.c();
                    try {
                        // If b() throws, o() is skipped but j() still runs in the inner finally.
                        statement.b();
                        historyDatabase.o();
                        return y2.y_2.a;
                    } finally {
                        historyDatabase.j();
                    }
                } finally {
                    clearHistory.f(statement);
                }
            // Same sequence as case 0; only the owner type and the fields read from it differ.
            default:
                PlaySessionDao sessionDao = (PlaySessionDao) this.owner;
                s1.s_2 sessionDatabase = (VinylDatabase_Impl) sessionDao.executorService;
                D1.C_2 clearSessions = (DaoStatement) sessionDao.syncCalls;
                x1.i_2 statement2 = clearSessions.a();
                try {
                    sessionDatabase.c();
                    try {
                        statement2.b();
                        sessionDatabase.o();
                        return y2.y_2.a;
                    } finally {
                        sessionDatabase.j();
                    }
                } finally {
                    clearSessions.f(statement2);
                }
        }
    }
}
