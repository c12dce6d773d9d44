/*
 * Read-only DataStore that turns the repository's pinned component names into items the widget can
 * draw. On each emission of pinnedComponents, each component is looked up in the LauncherApps
 * activity list of every profile, taking the label, the icon at screen density and the user. If no
 * profile lists it, the PackageManager icon and application label are used with no user. A
 * component is dropped when both lookups throw. updateData always throws, so changes must go
 * through the repository.
 */
package com.ralvolia.feature.mru.appwidget

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.os.UserHandle
import androidx.core.graphics.drawable.toBitmap
import androidx.datastore.core.DataStore
import com.ralvolia.feature.mru.repository.MruRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.mru.MruEntry
import timber.log.Timber

class MruAppWidgetDataStore(
    internal val context: Context,
    internal val mruRepository: MruRepository,
) : DataStore<List<MruAppWidgetItem>> {

    /**
     * Builds a fresh flow on each read. The profile list and density are taken once when
     * collection starts, so a profile added later is not seen until the flow is collected again.
     */
    override val data: Flow<List<MruAppWidgetItem>>
        get() = flow {
            val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
            val users = launcherApps.profiles
            val iconDpi = context.resources.displayMetrics.densityDpi
            emitAll(
                mruRepository.pinnedComponents.map { components ->
                    components.mapNotNull {
                        resolvePinnedItem(this@MruAppWidgetDataStore, launcherApps, users, iconDpi, it)
                    }
                }
            )
        }

    /**
     * Any write through this store fails with NotImplementedError.
     */
    override suspend fun updateData(transform: suspend (t: List<MruAppWidgetItem>) -> List<MruAppWidgetItem>) =
        throw NotImplementedError("updateData is not implemented")

    /**
     * Throws if the package or activity cannot be found; resolvePinnedItem catches that and drops
     * the component.
     */
    internal fun loadFallbackItem(mruEntry: MruEntry): MruAppWidgetItem {
        val pm = context.packageManager
        val appIcon = pm.getActivityIcon(mruEntry.componentName)
        val appIconBitmap = appIcon.toBitmap()
        // Uses the application label, while the LauncherApps path uses the activity label, so the
        // two paths can show different text for one app.
        val appLabel = pm.getApplicationLabel(pm.getApplicationInfo(mruEntry.componentName.packageName, 0))
        // The null user makes the click handler launch with a plain intent in the current profile.
        val entry = MruAppWidgetItem(
            entry = mruEntry,
            icon = appIconBitmap,
            label = appLabel.toString(),
            userHandle = null
        )
        return entry
    }

    /** The companion's [findActivityItem], called on a store. */
    internal fun findActivityItem(
        launcherApps: LauncherApps,
        users: List<UserHandle>,
        iconDpi: Int,
        mruEntry: MruEntry
    ): MruAppWidgetItem? = Companion.findActivityItem(launcherApps, users, iconDpi, mruEntry)

    /** The companion's [resolvePinnedItem] for this store. */
    internal fun resolvePinnedItem(
        launcherApps: LauncherApps,
        users: List<UserHandle>,
        iconDpi: Int,
        componentName: ComponentName
    ): MruAppWidgetItem? = resolvePinnedItem(this, launcherApps, users, iconDpi, componentName)

    companion object {
        private fun resolvePinnedItem(
            store: MruAppWidgetDataStore,
            launcherApps: LauncherApps,
            users: List<UserHandle>,
            iconDpi: Int,
            componentName: ComponentName
        ): MruAppWidgetItem? {
            // Only the component name is carried; every other MruEntry field is zero.
            val mruEntry = MruEntry(0L, componentName, 0, 0, 0L, 0)
            // One runCatching covers both lookups, so the result is null only when the fallback
            // throws as well.
            return runCatching {
                findActivityItem(launcherApps, users, iconDpi, mruEntry)
                    ?: store.loadFallbackItem(mruEntry)
            }.onFailure {
                Timber.w(it, "MruAppWidgetDataStore: failed to resolve pinned component $componentName")
            }.getOrNull()
        }

        private fun findActivityItem(
            launcherApps: LauncherApps,
            users: List<UserHandle>,
            iconDpi: Int,
            mruEntry: MruEntry
        ): MruAppWidgetItem? {
            // Profiles are tried in the order LauncherApps.profiles returns them; when an app
            // exists in more than one profile, the first with a matching activity wins.
            for (user in users) {
                // A profile whose query throws is skipped instead of ending the search.
                val activities = runCatching {
                    launcherApps.getActivityList(mruEntry.componentName.packageName, user)
                }.getOrNull() ?: continue
                // Matches the full component, not just the package, so another activity of the
                // same app does not count.
                val resolveInfo = activities.firstOrNull { it.componentName == mruEntry.componentName }
                if (resolveInfo != null) {
                    val drawable = resolveInfo.getIcon(iconDpi)
                    val bitmap = drawable.toBitmap()
                    return MruAppWidgetItem(
                        entry = mruEntry,
                        icon = bitmap,
                        label = resolveInfo.label.toString(),
                        userHandle = user
                    )
                }
            }
            // Null sends the caller to the PackageManager fallback.
            return null
        }
    }
}
