/*
 * Closeable handle that exposes a SupportSQLiteDatabase and a switch for write-ahead logging.
 */
package sqlite;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface DatabaseConnection extends Closeable {
    SupportSQLiteDatabase getConnection();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
