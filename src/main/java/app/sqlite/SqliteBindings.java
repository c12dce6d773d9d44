package app.sqlite;

import java.io.Closeable;

/**
 * Provides typed bindings APIs for query arguments.
 */
public interface SqliteBindings extends Closeable {

    /**
     * Bind a byte array value to this statement.
     *
     * @param index Index to bind the argument to.
     * @param value Value to bind.
     */
    void bindBlob(int index, byte[] value);

    /**
     * Bind a {@code long} value to this statement.
     *
     * @param index Index to bind the argument to.
     * @param value Value to bind.
     */
    void bindLong(int index, long value);

    /**
     * Bind a {@code double} value to this statement.
     *
     * @param index Index to bind the argument to.
     * @param value Value to bind.
     */
    void bindDouble(double value, int index);

    /**
     * Bind a {@code null} value to this statement.
     * @param index Index to bind the argument to.
     */
    void bindNull(int index);

    /**
     * Bind a {@code String} value to this statement.
     *
     * @param index Index to bind the argument to.
     * @param value Value to bind.
     */
    void bindString(int index, String value);

}
