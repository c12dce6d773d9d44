/*
 * Serves most-recently-used launch data backed by MruDao: every suspend read hops to
 * Dispatchers.IO, LiveData reads map the DAO's LiveData, and all list reads drop entries whose
 * package name is empty. Writes go through the DAO, then recompute a daily-usage flag stored under
 * "ads.fb_user", and the insert, delete-oldest and delete paths also refresh every MruAppWidget.
 * Construction schedules a daily worker. A single pinned component is kept only in memory and
 * mirrored into a state flow so observers see changes.
 */
package com.ralvolia.feature.mru.repository

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteFullException
import androidx.annotation.Keep
import androidx.glance.appwidget.updateAll
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.d_2
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.feature.mru.appwidget.MruAppWidget
import com.ralvolia.feature.mru.database.dao.MruDao
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.mru.MruEntry
import timber.log.Timber
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.toJavaDuration

@Keep
internal class MruRepositoryImpl(
    private val appContext: Context,
    private val dao: MruDao,
) : MruRepository {

    /**
     * This is lost when the instance is recreated; setPinnedComponent is its only writer and keeps
     * it equal to pinnedState.
     */
    private var pinnedComponent: ComponentName? = null

    override fun setPinnedComponent(componentName: ComponentName) {
        pinnedComponent = componentName
        // Updating the flow as well is what makes pinnedComponents emit; setting only the field
        // would leave observers stale.
        pinnedState.value = componentName
    }

    override fun getPinnedComponent(): ComponentName? = pinnedComponent

    /** Follows pinnedComponent, held in memory too. */
    private val pinnedState = MutableStateFlow<ComponentName?>(null)

    /**
     * This emits an empty list while nothing is pinned and a one-element list afterwards; pinning
     * the same component again emits nothing new because StateFlow skips equal values.
     */
    override val pinnedComponents: Flow<List<ComponentName>> = pinnedState.map { listOfNotNull(it) }

    init {
        // With KEEP, an already scheduled "mru_daily_reset" stays in place, so creating this
        // repository again does not push the schedule back; the work repeats every 24 hours with
        // no constraints.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
            "mru_daily_reset",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<MruDailyResetWorker>(24.hours.toJavaDuration())
                .setInitialDelay(
                    // Delay the first run until the start of the next day
                    LocalDateTime.now().let {
                        val tomorrowStart =
                            it.toLocalDate().plusDays(1).atStartOfDay()
                        // This is the number of milliseconds from now to the next midnight; for
                        // example, at 22:30 the first run waits 5,400,000 ms (1.5 hours). The
                        // delay only matters when the work is first enqueued.
                        ChronoUnit.MILLIS.between(it, tomorrowStart).milliseconds.toJavaDuration()
                    }
                )
                .setConstraints(Constraints.NONE)
                .build()
        )
    }

    /**
     * The limit goes to the DAO before filtering, so fewer than limit entries can come back when
     * some have an empty package name.
     */
    override suspend fun getAllByLaunchCount(limit: Int): List<MruEntry> = withContext(Dispatchers.IO) {
        filterValid(dao.getAll(limit))
    }

    override suspend fun getAllByLaunchCountDaily(limit: Int): List<MruEntry> = withContext(Dispatchers.IO) {
        filterValid(dao.getAllDaily(limit))
    }

    override suspend fun getAllByLaunchTs(limit: Int): List<MruEntry> = withContext(Dispatchers.IO) {
        filterValid(dao.getAllByLaunchTs(limit))
    }

    override fun getAllByLaunchCountLiveData(limit: Int): LiveData<List<MruEntry>> {
        // The filter runs on every emission of the DAO's LiveData, so observers never see entries
        // that filterValid drops.
        return dao.getAllLiveData(limit).map(::filterValid)
    }

    override fun getAllByLaunchCountDailyLiveData(limit: Int): LiveData<List<MruEntry>> {
        return dao.getAllDailyLiveData(limit).map(::filterValid)
    }

    override fun getAllByLaunchTsLiveData(limit: Int): LiveData<List<MruEntry>> {
        return dao.getAllByLaunchTsLiveData(limit).map(::filterValid)
    }

    override suspend fun getLaunchCount(packageName: String): Int = withContext(Dispatchers.IO) {
        dao.getLaunchCount(packageName)
    }

    override suspend fun getLaunchCountDaily(packageName: String): Int =
        withContext(Dispatchers.IO) {
            dao.getDailyLaunchCount(packageName)
        }

    /**
     * This overload works like the one without userType, except that the DAO query is also
     * narrowed by userType.
     */
    override suspend fun getAllByLaunchCount(userType: Int, limit: Int): List<MruEntry> = withContext(Dispatchers.IO) {
        filterValid(dao.getAll(limit, userType))
    }

    override suspend fun getAllByLaunchCountDaily(userType: Int, limit: Int): List<MruEntry> = withContext(Dispatchers.IO) {
        filterValid(dao.getAllDaily(limit, userType))
    }

    override suspend fun getAllByLaunchTs(userType: Int, limit: Int): List<MruEntry> = withContext(Dispatchers.IO) {
        filterValid(dao.getAllByLaunchTs(limit, userType))
    }

    override suspend fun getLaunchCount(packageName: String, userType: Int): Int = withContext(Dispatchers.IO) {
        dao.getLaunchCount(packageName, userType)
    }

    override suspend fun getLaunchCountDaily(packageName: String, userType: Int): Int = withContext(Dispatchers.IO) {
        dao.getDailyLaunchCount(packageName, userType)
    }

    override fun getAllByLaunchCountDailyLiveData(userType: Int, limit: Int): LiveData<List<MruEntry>> {
        return dao.getAllDailyLiveData(limit, userType).map(::filterValid)
    }

    override fun getAllByLaunchCountLiveData(userType: Int, limit: Int): LiveData<List<MruEntry>> {
        return dao.getAllLiveData(limit, userType).map(::filterValid)
    }

    override fun getAllByLaunchTsLiveData(userType: Int, limit: Int): LiveData<List<MruEntry>> {
        return dao.getAllByLaunchTsLiveData(limit, userType).map(::filterValid)
    }

    /**
     * The threshold comes from remote preferences, defaulting to 10, and is compared with today's
     * launch count of one fixed package: with a threshold of 10, 10 launches give true and 9 give
     * false. Any exception is logged and swallowed, so this check does not make the caller's write
     * fail.
     */
    private suspend fun checkFacebookPowerUser() = withContext(Dispatchers.IO) {
        runCatching {
            val preferredLaunchCount =
                RemoteConfig.getPreferences(appContext).getInt("fan_preferred_launch_count", 10)
            val isPowerUser =
                dao.getDailyLaunchCount("com.facebook.katana") >= preferredLaunchCount
            d_2.K(appContext.applicationContext).put("ads.fb_user", isPowerUser)
            Timber.d("checkFacebookPowerUser: updated facebook power user status, $isPowerUser")
        }.onFailure {
            Timber.e(it, "checkFacebookPowerUser: failed to update power user status, ${it.message}")
        }
    }

    /**
     * Drops entries whose component has an empty package name.
     */
    private fun filterValid(entries: List<MruEntry>): List<MruEntry> =
        entries.filter { it.componentName.packageName.isNotEmpty() }

    override suspend fun insertOrIncrement(componentName: ComponentName, userType: Int) = withContext(Dispatchers.IO) {
        // Reject component names that don't survive a flatten/unflatten round trip; report them
        // and skip the insert.
        val flat = componentName.flattenToShortString()
        // A null result means the name cannot be rebuilt from its short string form. The rejection
        // is reported to analytics, and the method returns before any DAO call, flag update or
        // widget refresh.
        val roundTrip = ComponentName.unflattenFromString(flat)
        if (roundTrip == null) {
            val error =
                IllegalStateException("Rejected malformed MRU ComponentName: flattenToShortString=\"$flat\"")
            AnalyticsManager.logExceptionSimple(error)
            return@withContext
        }
        // When the database is full, remove the oldest entries and retry once; other insert
        // failures are ignored.
        val insertError = runCatching { dao.insertOrIncrement(componentName, userType) }.exceptionOrNull()
        // Only SQLiteFullException gets the cleanup and retry; any other error, or no error, falls
        // straight through.
        if (insertError is SQLiteFullException) {
            // Failures of the cleanup or the retry are ignored as well.
            runCatching {
                dao.deleteOldest()
                dao.insertOrIncrement(componentName, userType)
            }
        }
        // This runs whether or not the insert succeeded, because insert failures are swallowed
        // above.
        checkFacebookPowerUser()
        MruAppWidget().updateAll(appContext)
    }

    override suspend fun deleteOldest() = withContext(Dispatchers.IO) {
        dao.deleteOldest()
        // Unlike insertOrIncrement, any DAO exception here is not caught; it propagates to the
        // caller before the flag or widgets are refreshed.
        checkFacebookPowerUser()
        MruAppWidget().updateAll(appContext)
    }

    override suspend fun delete(componentName: ComponentName, userType: Int) = withContext(Dispatchers.IO) {
        dao.delete(componentName, userType)
        checkFacebookPowerUser()
        MruAppWidget().updateAll(appContext)
    }

    override suspend fun resetAllLaunchCountDaily(): Int = withContext(Dispatchers.IO) {
        // Rechecking after the reset keeps the flag in line with the new daily counts. No widget
        // refresh happens on this path, and the DAO's returned count is passed through unchanged.
        val count = dao.resetAllDaily()
        checkFacebookPowerUser()
        count
    }

    override suspend fun resetAllLaunchCount(): Int = withContext(Dispatchers.IO) {
        // Neither the flag nor the widgets are refreshed after the overall counts are reset.
        dao.resetAll()
    }
}
