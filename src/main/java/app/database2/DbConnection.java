/*
 * Connection that compiles query text into statements and is released through AutoCloseable.
 */
package app.database2;

public interface DbConnection extends AutoCloseable {

    DbStatement prepare(String query);

}
