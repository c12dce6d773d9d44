package app.db.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A schema migration operation to convert a database on [startVersion] to [endVersion].
 */
abstract class SchemaMigration(
    /**
     * The version this migration applies on.
     */
    @JvmField val startVersion: Int,
    /**
     * The version this migration will produce when applied on a database with [startVersion].
     */
    @JvmField val endVersion: Int
) {
    /**
     * Migrate the SQL [database] from [startVersion] to [endVersion].
     */
    open fun migrate(database: SupportSQLiteDatabase): Unit = throw NotImplementedError(
        "Migration functionality with a SupportSQLiteDatabase " +
            "(without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function."
    )

    /**
     * Migrate the SQL [connection] from [startVersion] to [endVersion].
     */
    open fun migrate(connection: SQLiteConnection): Unit = when (connection) {
        is SupportSQLiteConnection -> migrate(connection.db)
        else -> throw NotImplementedError(
            "Migration functionality with a provided SQLiteDriver " +
                "requires overriding the migrate(SQLiteConnection) function."
        )
    }

}
