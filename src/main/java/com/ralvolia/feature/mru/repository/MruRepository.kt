package com.ralvolia.feature.mru.repository

import android.content.ComponentName
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import app.mru.MruEntry
import kotlinx.coroutines.flow.Flow

@Keep
interface MruRepository {
    /**
     * Update the specified entry in given user type.
     *
     * @param componentName the component name to update
     * @param userType      Current active user type
     */
    suspend fun insertOrIncrement(componentName: ComponentName, userType: Int)

    /**
     * Deletes component from MRU list.
     *
     * @param componentName to be deleted.
     * @param userType      Current active user type
     */
    suspend fun delete(componentName: ComponentName, userType: Int)

    /**
     * Gets all MRU from the database ordered by lastLaunch, descending and clamped within specified range
     *
     * @param userType Current active user type
     * @param limit    the number of rows to return
     * @return List of last launched from the database
     */
    fun getAllByLaunchTsLiveData(userType: Int, limit: Int): LiveData<List<MruEntry>>
    /**
     * Suspending one-shot form of the query above: it returns the list itself instead of a
     * LiveData to observe.
     */
    suspend fun getAllByLaunchTs(userType: Int, limit: Int): List<MruEntry>
    /**
     * Same as above but takes no user type from the caller.
     */
    suspend fun getAllByLaunchTs(limit: Int): List<MruEntry>
    fun getAllByLaunchTsLiveData(limit: Int): LiveData<List<MruEntry>>

    /**
     * Gets all MRU from the database ordered by launchCount, descending
     * and clamped within specified range
     *
     * @param userType Current active user type
     * @param limit    the number of rows to return
     * @return List of MostPlayed from the database
     */
    fun getAllByLaunchCountLiveData(userType: Int, limit: Int): LiveData<List<MruEntry>>
    suspend fun getAllByLaunchCount(userType: Int, limit: Int): List<MruEntry>
    suspend fun getAllByLaunchCount(limit: Int): List<MruEntry>
    fun getAllByLaunchCountLiveData(limit: Int): LiveData<List<MruEntry>>

    /**
     * Gets all MRU from the database ordered by the daily launch count, descending
     * and clamped within specified range
     *
     * @param userType Current active user type
     * @param limit    the number of rows to return
     * @return List of MostPlayed from the database
     */
    fun getAllByLaunchCountDailyLiveData(userType: Int, limit: Int): LiveData<List<MruEntry>>
    suspend fun getAllByLaunchCountDaily(userType: Int, limit: Int): List<MruEntry>
    suspend fun getAllByLaunchCountDaily(limit: Int): List<MruEntry>
    fun getAllByLaunchCountDailyLiveData(limit: Int): LiveData<List<MruEntry>>
    /**
     * Looked up by package name rather than by full component name.
     */
    suspend fun getLaunchCount(packageName: String, userType: Int): Int
    suspend fun getLaunchCount(packageName: String): Int
    /**
     * Not suspending, unlike the database calls around it.
     */
    fun setPinnedComponent(componentName: ComponentName)
    /**
     * Get pinned component set using [setPinnedComponent] method.
     *
     * @return Pinned component saved with [setPinnedComponent]
     */
    fun getPinnedComponent(): ComponentName?

    /** The pinned components, as a list that changes with [setPinnedComponent]. */
    val pinnedComponents: Flow<List<ComponentName>>
    suspend fun getLaunchCountDaily(packageName: String, userType: Int): Int
    suspend fun getLaunchCountDaily(packageName: String): Int
    /**
     * Takes no component or user type, so the caller does not choose which entry is removed.
     */
    suspend fun deleteOldest()
    /**
     * Unlike the other writes, this returns an Int.
     */
    suspend fun resetAllLaunchCount(): Int
    suspend fun resetAllLaunchCountDaily(): Int
}
