/*
 * Prepared-statement contract with index-based binders and getters, step to advance through rows,
 * and reset for reuse; bindDouble alone takes the value before the index.
 */
package app.database2;

public interface DbStatement extends AutoCloseable {

    String getString(int index);

    boolean step();

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    boolean isNull(int index);

    void bindString(int index, String value);

    void reset();

}
