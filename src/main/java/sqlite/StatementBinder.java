/*
 * Closeable binder of statement parameters by index; the double, long and text forms take the
 * value first and the index second.
 */
package sqlite;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(double value, int index);

    void bindLong(long value, int index);

    void bindNull(int index);

    void bindText(String value, int index);
}
