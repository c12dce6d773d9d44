/*
 * Query given as SQL text and an argument count, which writes its arguments into a given
 * SqliteBindings.
 */
package app.sqlite;

public interface SqliteProgram {
    void bindTo(SqliteBindings sqliteBindings);

    String getSql();

    int getArgCount();
}
