/*
 * Implements MruDao on a Room database. Inserts and deletes run the base class's entry methods
 * inside a suspending transaction. Reads wrap EntriesByUserTypeQuery with a fixed sort code,
 * either once through performSuspending or as LiveData that the invalidation tracker re-queries
 * when the entry table changes. The two bulk resets share updateAll, which returns how many rows
 * changed.
 */
package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.mru.MruEntry
import com.ralvolia.core.weather.database.dao.EntryDatabaseAction

internal class MruDaoImpl(
    internal val database: RoomDatabase,
) : MruDao() {
    /**
     * The statement itself is in insertOrIncrementEntry. It is only invoked from inside a
     * transaction on this database.
     */
    public override suspend fun insertOrIncrement(componentName: ComponentName, userType: Int) {
        performInTransactionSuspending(this.database) {
            insertOrIncrementEntry(componentName, userType)
        }
    }

    /**
     * deleteEntry runs inside this transaction, the same way insertOrIncrement wraps its
     * statement.
     */
    public override suspend fun delete(componentName: ComponentName, userType: Int) {
        performInTransactionSuspending(this.database) {
            deleteEntry(componentName, userType)
        }
    }

    /**
     * Sort code 1 orders by launch_count. The arguments ask for a read-only connection and no
     * transaction.
     */
    override suspend fun getAll(limit: Int, userType: Int): List<MruEntry> =
        performSuspending(database, true, false, EntriesByUserTypeQuery(userType, limit, 1))

    override suspend fun getAllDaily(limit: Int, userType: Int): List<MruEntry> =
        performSuspending(database, true, false, EntriesByUserTypeQuery(userType, limit, 2))

    override suspend fun getAllByLaunchTs(limit: Int, userType: Int): List<MruEntry> =
        performSuspending(database, true, false, EntriesByUserTypeQuery(userType, limit, 0))

    /**
     * Code 5 is not matched in the query's when, so it falls to else and gives the same
     * launch_count order as getAll.
     */
    override fun getAllLiveData(limit: Int, userType: Int): LiveData<List<MruEntry>> =
        database.invalidationTracker.createLiveData(arrayOf("entry"), false, EntriesByUserTypeQuery(userType, limit, 5))

    /**
     * Codes 2 and 3 both sort by launch_count_day.
     */
    override fun getAllDailyLiveData(limit: Int, userType: Int): LiveData<List<MruEntry>> =
        database.invalidationTracker.createLiveData(arrayOf("entry"), false, EntriesByUserTypeQuery(userType, limit, 3))

    /**
     * Codes 0 and 4 both sort by launch_ts.
     */
    override fun getAllByLaunchTsLiveData(limit: Int, userType: Int): LiveData<List<MruEntry>> =
        database.invalidationTracker.createLiveData(arrayOf("entry"), false, EntriesByUserTypeQuery(userType, limit, 4))

    /**
     * The action's result is cast to Int, so a result of any other type throws ClassCastException.
     */
    override suspend fun getLaunchCount(packageName: String, userType: Int): Int =
        performSuspending(database, true, false) { EntryDatabaseAction(packageName, userType, 4)(it) as Int }

    override suspend fun getDailyLaunchCount(packageName: String, userType: Int): Int =
        performSuspending(database, true, false) { EntryDatabaseAction(packageName, userType, 2)(it) as Int }

    override suspend fun deleteOldest() {
        // This uses a writable connection inside a transaction. It removes the one row with the
        // smallest launch_ts across all user types. On an empty table the subquery yields NULL, so
        // nothing is deleted.
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(
                "DELETE FROM entry WHERE id = (SELECT id FROM entry ORDER BY launch_ts ASC LIMIT 1)"
            )
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The reset covers every user type, because the UPDATE has no WHERE clause.
     */
    override suspend fun resetAllDaily(): Int = updateAll("UPDATE entry SET launch_count_day = 0")

    override suspend fun resetAll(): Int = updateAll("UPDATE entry SET launch_count = 0")

    private suspend fun updateAll(sql: String): Int =
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.step()
                // The count is read on the same connection right after the single step, so it
                // reflects this UPDATE. For example, seven rows in the table returns 7.
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }
}
