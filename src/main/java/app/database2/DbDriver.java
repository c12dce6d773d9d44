/*
 * Entry point that opens a DbConnection for a path string given by the caller.
 */
package app.database2;

public interface DbDriver {

    DbConnection open(String path);

}
