/*
 * Database handle contract, released through Closeable, that groups transaction control, statement
 * compilation, queries driven by a SqliteProgram, ContentValues inserts and updates, and storage
 * settings such as page size, SQL cache size and write-ahead logging.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    boolean inTransaction();

    void endTransaction();

    void setMaxSqlCacheSize(int cacheSize);

    SqliteStatement compileStatement(String sql);

    /**
     * The default body only calls beginTransaction, so implementers need to supply just that one.
     */
    default void beginTransactionDefault() {
        beginTransaction();
    }

    Cursor query(SqliteProgram sqliteProgram);

    void execSQLWithArgs(Object[] bindArgs);

    long getMaximumSize();

    boolean isDbLockedByCurrentThread();

    boolean yieldIfContendedSafely();

    boolean enableWriteAheadLogging();

    void setPageSize(long numBytes);

    int update(ContentValues values, Object[] whereArgs);

    void execSQL(String sql);

    long insert(ContentValues contentValues);

    long getPageSize();


    String getPath();

    int getVersion();

    boolean isOpen();

    boolean isReadOnly();

    void beginTransaction();

    List getAttachedDbs();

    boolean needUpgrade();

    void setTransactionSuccessful();

    void beginTransactionNonExclusive();
}
