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
                PlayHistoryDao networkWatcher = (PlayHistoryDao) this.owner;
                s1.s_2 databaseHandle = (VinylDatabase_Impl) networkWatcher.first;
                D1.C_2 transactionExecutorCompat = (DaoStatement) networkWatcher.third;
                x1.i_2 statement = transactionExecutorCompat.a();
                // The statement from a() is handed back through f in the outer finally, even when
                // c() or b() throws.
                try {
                    databaseHandle.c();
                    try {
                        // If b() throws, o() is skipped but j() still runs in the inner finally.
                        statement.b();
                        databaseHandle.o();
                        return y2.y_2.a;
                    } finally {
                        databaseHandle.j();
                    }
                } finally {
                    transactionExecutorCompat.f(statement);
                }
            // Same sequence as case 0; only the owner type and the fields read from it differ.
            default:
                PlaySessionDao dispatcher = (PlaySessionDao) this.owner;
                s1.s_2 databaseHandle2 = (VinylDatabase_Impl) dispatcher.executorService;
                D1.C_2 transactionExecutorCompat2 = (DaoStatement) dispatcher.syncCalls;
                x1.i_2 statement2 = transactionExecutorCompat2.a();
                try {
                    databaseHandle2.c();
                    try {
                        statement2.b();
                        databaseHandle2.o();
                        return y2.y_2.a;
                    } finally {
                        databaseHandle2.j();
                    }
                } finally {
                    transactionExecutorCompat2.f(statement2);
                }
        }
    }
}
