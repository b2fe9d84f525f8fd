package sqlite;

import java.io.Closeable;

import x1.b_2;

/**
 * Callers release the connection with close() when done with it.
 */
public interface DatabaseConnection extends Closeable {
    b_2 getConnection();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
