/*
 * Implements CpaInstallDao by hand against the Room connection API. Reads prepare a statement,
 * step through the rows and build CpaInstallEntity values by column position, while the write goes
 * through an insert adapter. Reads run via performBlocking and so hold the calling thread, and the
 * insert suspends instead.
 */
package com.ralvolia.feature.cpa.installs

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity

class CpaInstallDao_Impl(
    private val __db: RoomDatabase
) : CpaInstallDao {

    /**
     * The adapter's SQL uses INSERT OR REPLACE, so an item whose id already exists overwrites that
     * whole row.
     */
    private val __insertAdapterOfCpaInstallEntity = object : EntityInsertAdapter<CpaInstallEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cpa_install` (`id`,`package_name`,`click_ms`,`install_ms`) VALUES (?,?,?,?)"

        // Bind positions are 1-based and must follow the column list in createQuery; a swap would
        // store the click and install times in each other's columns.
        override fun bind(statement: SQLiteStatement, entity: CpaInstallEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.packageName)
            statement.bindLong(3, entity.clickMilliseconds)
            statement.bindLong(4, entity.installMilliseconds)
        }
    }

    // Read-only, outside a transaction
    override fun getAllRaw(): List<CpaInstallEntity> =
        performBlocking(__db, true, false) { connection: SQLiteConnection ->
            connection.prepare("SELECT * FROM cpa_install").use { statement ->
                val result = mutableListOf<CpaInstallEntity>()
                while (statement.step()) {
                    // Column indexes 0 to 3 assume SELECT * returns id, package_name, click_ms and
                    // install_ms, the order that createAllTables declares.
                    result.add(
                        CpaInstallEntity(
                            statement.getLong(0),
                            statement.getText(1),
                            statement.getLong(2),
                            statement.getLong(3)
                        )
                    )
                }
                result
            }
        }

    // Read-only, outside a transaction
    override fun getByPackageName(packageName: String): CpaInstallEntity? =
        performBlocking(__db, true, false) { connection: SQLiteConnection ->
            connection.prepare("SELECT * FROM cpa_install WHERE package_name = ? LIMIT 1").use { statement ->
                statement.bindText(1, packageName)
                if (statement.step()) {
                    CpaInstallEntity(
                        statement.getLong(0),
                        statement.getText(1),
                        statement.getLong(2),
                        statement.getLong(3)
                    )
                } else {
                    // No row matched, for example for an unknown or empty package name.
                    null
                }
            }
        }

    // Writable, inside a transaction
    override suspend fun insertOrReplace(item: CpaInstallEntity) {
        performSuspending(__db, false, true) { connection: SQLiteConnection ->
            __insertAdapterOfCpaInstallEntity.insert(connection, item)
        }
    }
}
