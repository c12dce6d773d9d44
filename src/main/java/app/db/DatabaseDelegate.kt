/*
 * Abstract base holding a schema version and two identity hashes. It declares the hooks a subclass
 * implements against a SQLiteConnection for creating, migrating, opening, destroying and
 * validating the database, plus a migration check that returns a
 * RoomOpenDelegate.ValidationResult.
 */
package app.db

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

abstract class DatabaseDelegate {
    /**
     * Unlike the two hashes, version can be changed after construction.
     */
    @JvmField
    public var version: Int

    /** Identity hash of the schema. */
    @JvmField
    public val identityHash: Any?

    @JvmField
    public val legacyIdentityHash: Any

    constructor(version: Int, identityHash: String, legacyIdentityHash: String) {
        this.version = version
        this.identityHash = identityHash
        this.legacyIdentityHash = legacyIdentityHash
    }

    public abstract fun onCreate(connection: SQLiteConnection)

    public abstract fun onPreMigrate(connection: SQLiteConnection)

    public abstract fun onPostMigrate(connection: SQLiteConnection)

    public abstract fun onOpen(connection: SQLiteConnection)

    public abstract fun onDestroy(connection: SQLiteConnection)

    public abstract fun onValidate(connection: SQLiteConnection)

    public abstract fun validateMigration(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult
}
