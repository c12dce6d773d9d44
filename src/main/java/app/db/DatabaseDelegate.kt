package app.db

import androidx.room.O_2
import app.database2.DbConnection

abstract class DatabaseDelegate {
    @JvmField
    public var version: Int

    /** Identity hash, or the loader when created from an [EmojiDataLoader]. */
    @JvmField
    public val identityHash: Any?

    @JvmField
    public val legacyIdentityHash: Any

    /**
     * This form keeps both identity hashes as strings and sets the given schema version.
     */
    constructor(version: Int, identityHash: String, legacyIdentityHash: String) {
        this.version = version
        this.identityHash = identityHash
        this.legacyIdentityHash = legacyIdentityHash
    }

    /**
     * In this form, version is 0, legacyIdentityHash is a DefaultGlyphChecker, and identityHash
     * holds the loader, which may be null.
     */
    constructor(identityHash: EmojiDataLoader?) {
        version = 0
        this.legacyIdentityHash = DefaultGlyphChecker()
        this.identityHash = identityHash
    }

    public abstract fun onCreate(connection: DbConnection)

    public abstract fun onPreMigrate(connection: DbConnection)

    public abstract fun onPostMigrate(connection: DbConnection)

    public abstract fun onOpen(connection: DbConnection)

    public abstract fun onDestroy(connection: DbConnection)

    public abstract fun onValidate(connection: DbConnection)

    public abstract fun validateMigration(connection: DbConnection): O_2
}
