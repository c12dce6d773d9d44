package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.lifecycle.LiveData
import app.mru.MruEntry

/**
 * Access to the "entry" table of launch counts. Lists are ordered highest first; [userType]
 * selects the user profile (0 is the main user). MruDaoImpl holds the statements.
 */
abstract class MruDao {
    abstract suspend fun getAll(limit: Int, userType: Int = 0): List<MruEntry>
    abstract suspend fun getAllDaily(limit: Int, userType: Int = 0): List<MruEntry>
    abstract suspend fun getAllByLaunchTs(limit: Int, userType: Int = 0): List<MruEntry>
    abstract fun getAllLiveData(limit: Int, userType: Int = 0): LiveData<List<MruEntry>>
    abstract fun getAllDailyLiveData(limit: Int, userType: Int = 0): LiveData<List<MruEntry>>
    abstract fun getAllByLaunchTsLiveData(limit: Int, userType: Int = 0): LiveData<List<MruEntry>>

    /** Total launches of the components whose name starts with [packageName]. */
    abstract suspend fun getLaunchCount(packageName: String, userType: Int = 0): Int

    /** Today's launches of the components whose name starts with [packageName]. */
    abstract suspend fun getDailyLaunchCount(packageName: String, userType: Int = 0): Int

    abstract suspend fun insertOrIncrement(componentName: ComponentName, userType: Int)
    abstract suspend fun delete(componentName: ComponentName, userType: Int)

    /** Removes the entry launched longest ago. */
    abstract suspend fun deleteOldest()

    /** Sets every daily count to 0; returns the number of rows changed. */
    abstract suspend fun resetAllDaily(): Int

    /** Sets every total count to 0; returns the number of rows changed. */
    abstract suspend fun resetAll(): Int
}
