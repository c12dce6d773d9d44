/*
 * Builds the list shown by the most-recently-used app widget and emits it into the flow. It reads
 * the pinned component and up to 12 repository entries and resolves each through the store's
 * activity lookup or its fallback. The pinned item is then placed at the front. A failure anywhere
 * in the pass emits an empty list instead of propagating.
 */
package com.ralvolia.feature.mru.appwidget

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<List<MruAppWidgetItem>>.emitMruItems(store: MruAppWidgetDataStore) {
    runCatching {
        val context = store.context
        val repository = store.mruRepository

        val launcherApps =
            context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
        // If the system returns no profile list, only the current user's profile is searched.
        val profiles = userManager.userProfiles ?: listOf(Process.myUserHandle())
        val density = context.resources.displayMetrics.densityDpi

        val pinnedComponent = repository.getPinnedComponent()
        val entries = repository.getAllByLaunchTs(limit = 12)

        // Per-entry errors are logged and that entry is skipped, so one bad entry does not empty
        // the list; an entry is also dropped when both lookups return null.
        val resolvedItems = entries.mapNotNull { entry ->
            runCatching {
                store.findActivityItem(launcherApps, profiles, density, entry)
                    ?: store.loadFallbackItem(entry)
            }.onFailure { error ->
                Timber.w(
                    error,
                    "MruAppWidgetDataStore: skipping unresolvable entry ${entry.componentName}",
                )
            }.getOrNull()
        }

        // The pinned item is reused from the resolved list when present, otherwise resolved on its
        // own, so a pinned app outside the 12 recent entries can still appear.
        val pinnedItem = pinnedComponent?.let { component ->
            resolvedItems.find { it.entry.componentName == component }
                ?: store.resolvePinnedItem(launcherApps, profiles, density, component)
        }

        // The pinned item goes first, followed by up to 11 other recent items.
        if (pinnedItem != null) {
            buildList {
                add(pinnedItem)
                // With 12 resolved items that include the pinned one, the result is it plus the
                // other 11; if it is not among them, one recent item is cut to keep 12.
                resolvedItems.filter { it.entry.componentName != pinnedComponent }.take(11).forEach { add(it) }
            }
        } else {
            resolvedItems
        }
    }.fold(
        onSuccess = { emit(it) },
        onFailure = { error ->
            Timber.e(error, "MruAppWidgetDataStore: error loading data, ${error.message}")
            emit(emptyList())
        },
    )
}
