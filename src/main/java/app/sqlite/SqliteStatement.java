/*
 * Statement using the inherited binders, run as an insert returning a long, an update or delete
 * returning an int, or a plain execute.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteBindings {
    long executeInsert();

    void execute();

    int executeUpdateDelete();
}
