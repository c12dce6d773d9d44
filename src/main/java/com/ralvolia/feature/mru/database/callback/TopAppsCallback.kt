/*
 * Seeds the MRU "entry" table when Room first creates the database. It lists launcher activities
 * for every user profile, keeps only apps whose package appears in the bundled mru_top_apps.txt
 * asset, and orders them by their position in that asset. onCreate then inserts one row per app,
 * giving earlier apps newer timestamps. Failures while loading apps or the asset are logged, and
 * the result becomes an empty list, so creating the database never fails because of them.
 */
package com.ralvolia.feature.mru.database.callback

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.UserHandle
import android.os.UserManager
import androidx.annotation.Keep
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.feature.mru.database.MruDatabaseCallback
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

@Keep
open class TopAppsCallback(private val context: Context) : MruDatabaseCallback() {
    private fun getAllApps(): List<LauncherActivityInfo> = runCatching {
        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager

        // Falls back to the current user alone if the profile list is null.
        val userHandles = userManager.userProfiles ?: listOf(android.os.Process.myUserHandle())
        // A failing profile adds nothing but does not stop the other profiles from loading; apps
        // that share a component name are kept only once.
        userHandles.flatMap { userHandle ->
            runCatching { launcherApps.getActivityList(null, userHandle) }.getOrElse { ex ->
                Timber.e(ex, "getAllApps: failed to load activity list for profile")
                AnalyticsManager.logExceptionSimple(RuntimeException("failed to load activity list for profile", ex))
                emptyList()
            }
        }.distinctBy { it.componentName }
    }.getOrElse { ex ->
        Timber.e(ex, "getAllApps: failed to load activity list")
        com.bytedance.sdk.openadsdk.ac.a_2.v("failed to load activity list", ex)
        emptyList()
    }

    private fun getTopApps(): List<String> = runCatching {
        // Each line is read as one package name, in priority order.
        context.assets.open("mru_top_apps.txt").bufferedReader().useLines { it.toList() }
    }.getOrElse { ex ->
        Timber.e(ex, "getTopApps: failed to load top apps from assets")
        com.bytedance.sdk.openadsdk.ac.a_2.v("failed to load top apps from assets", ex)
        emptyList()
    }

    /**
     * Example: asset lines "a" and "b" give a→0 and b→1; installed apps b, x and a sort to x (null
     * key first), a, b, and the filter then drops x. If a package is listed twice, its last index
     * wins.
     */
    fun getDefaultApps(): List<Pair<ComponentName, UserHandle>> {
        Timber.d("getDefaultApps: ")

        // Package name to its position in the asset list
        val topApps = getTopApps()
            .withIndex()
            .associate { (index, app) -> app to index }

        return getAllApps()
            .sortedWith(compareBy { topApps[it.componentName.packageName] })
            .filter { topApps.containsKey(it.componentName.packageName) }
            .map { it.componentName to it.user }
    }

    /**
     * Room runs this only when the database file is first created, not on later opens.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        Timber.d("onCreate: ")

        val ownUser = android.os.Process.myUserHandle()
        val now = System.currentTimeMillis()
        val row = ContentValues()

        getDefaultApps().forEachIndexed { index, (componentName, user) ->
            val flat = componentName.flattenToShortString()
            // Entries whose short form does not parse back are reported and skipped, but they
            // still use up their index.
            val valid = ComponentName.unflattenFromString(flat) != null
            if (!valid) {
                AnalyticsManager.logExceptionSimple(IllegalStateException("Malformed ComponentName from LauncherApps in TopAppsCallback: \"$flat\""))
                return@forEachIndexed
            }
            val isOtherUser = user != ownUser
            // The single ContentValues is reused, so it is cleared to drop the previous row's
            // values.
            row.clear()
            row.put("component_name", flat)
            // Earlier entries get a more recent timestamp so the list order is kept
            row.put("launch_ts", now - index)
            row.put("launch_count_day", 1)
            row.put("launch_count", 1)
            // A value of 1 marks an app from a profile other than this process's user.
            row.put("user_type", if (isOtherUser) 1 else 0)
            // A row that breaks a table constraint is skipped silently instead of failing the
            // seeding.
            db.insert("entry", SQLiteDatabase.CONFLICT_IGNORE, row)
        }
    }
}
