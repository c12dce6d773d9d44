/*
 * A one-argument callback that casts its captured target and the argument to the types the branch
 * selected by caseId expects, then acts on them. Most branches put values from the target into a
 * supplied Bundle or mutable map and return Unit. Others change a view's padding, point a view
 * model at a location, refresh an adapter item, or return a value looked up from the target. Case
 * 1 turns a list of recent-use entries into an array of launcher app items. A caseId paired with
 * the wrong argument type throws ClassCastException, and an unlisted caseId throws
 * IllegalArgumentException.
 */
package com.ralvolia.feature.weather.action

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.UserHandleCompat
import com.amplitude.android.utilities.f_2
import com.android.launcher3.model.data.AppInfo
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.launcher3.allapps.AppDrawerViewModel
import com.ralvolia.launcher3.gestures.config.SerializerProvider
import com.ralvolia.news.core.ui.compose.local.LocalNewsViewModel
import com.ralvolia.news.core.ui.compose.local.LocalRequest
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.ralvolia.welcome.OnboardingScreenData
import launcher.feed.cards.CpaOfferItem
import launcher.feed.cards.CurrentWeatherItem
import launcher.feed.cards.RecentSourceItem
import velreno.VelreNo
import androidx.core.graphics.Insets
import app.mru.MruEntry
import app.article.model.Article
import timber.log.Timber

/**
 * Single-argument callback that captures [target] and runs the branch selected by [caseId].
 */
class MultiCaseInvoker(val target: Any?, val caseId: Int) : (Any?) -> Any? {

    /**
     * Only the application is kept, as the target, and caseId is fixed to 1; the view model
     * argument is not stored.
     */
    constructor(viewModel: AppDrawerViewModel, application: Application) : this(application, 1)

    override fun invoke(it: Any?): Any? {
        return when (caseId) {
            0 -> (target as WeatherActionCardProvider).onCardClicked(it as Context)
            1 -> {
                val context = target as Application
                val entries = it as List<MruEntry>
                // Any exception inside, including the one checkNotNull throws when LauncherApps is
                // unavailable, is logged and turned into an empty array rather than passed on.
                runCatching {
                    // The handle comes from this process's uid, so activities are looked up for
                    // the current user only.
                    val userHandle = UserHandleCompat.getUserHandleForUid(Process.myUid())
                    // The index counts every entry, skipped ones too, so rank and cellX can have
                    // gaps: for entries [own package, a, b], a gets 1 and b gets 2.
                    entries.mapIndexedNotNull { index, mruEntry ->
                        // Entries of this launcher's own package are skipped
                        if (mruEntry.componentName.packageName == context.packageName) {
                            null
                        } else {
                            val launcherApps = checkNotNull(context.getSystemService(LauncherApps::class.java))
                            // Only the first launchable activity of each package is used; a
                            // package with none yields null and is dropped from the array.
                            val activityLauncherInfo = launcherApps.getActivityList(mruEntry.componentName.packageName, userHandle).firstOrNull()
                            activityLauncherInfo?.let { info -> AppInfo(info, userHandle, false).apply {
                                container = -102
                                itemType = 1
                                rank = index
                                cellX = index
                                cellY = 0
                            } }
                        }
                    }.toTypedArray()
                }.onFailure { error ->
                    Timber.e(error, "Failed to map MRU entries to AppInfo")
                }.getOrDefault(emptyArray<AppInfo>())
            }
            2 -> (target as View).let { view ->
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, (it as Insets).bottom)
                Unit
            }
            3 -> (target as Article).let { article ->
                (it as MutableMap<String, Any>).apply {
                    put("screen_name", "news_launcher")
                    put("target", "article")
                    // A null source id is stored as an empty string, because the map holds only
                    // non-null values.
                    put("source_id", article.source.id ?: "")
                    put("source", article.source.name)
                }
                Unit
            }
            4 -> (target as LocalNewsViewModel).apply {
                val location = it as VelreNo
                // The selected location is set before the first page is requested for that same
                // location.
                selectedLocation.value = location
                loadFirstPage(LocalRequest(location))
            }.let { Unit }
            5 -> (target as LocationData).let { item -> (it as Bundle).apply { putDouble("lat", item.lat); putDouble("lon", item.lon) }; Unit }
            6 -> (target as CpaOfferItem).let { item -> (it as Bundle).apply { putParcelable("offer", item.offer) }; Unit }
            7 -> (target as RecentSourceItem).let { item -> (it as MutableMap<String, Any>).apply { put("source_id", item.source.sourceId); put("source", item.source.sourceName) }; Unit }
            8 -> (target as CustomContentViewImpl).let { item -> item.adapter.notifyItemChanged(it as Int); Unit }
            9 -> (target as CurrentWeatherItem).let { item ->
                (it as Bundle).apply {
                    // With no location the bundle is returned unchanged, without lat or lon keys.
                    item.location?.let { location -> putDouble("lat", location.lat); putDouble("lon", location.lon) }
                }
                Unit
            }
            // Returns the element at the given index of the success state's list; any other state,
            // or data that is not a SnapshotStateList, fails the cast.
            10 -> (target as UiState<*>).let { item -> ((item as UiStateSuccess<*>).data as SnapshotStateList<*>)[it as Int] }
            12 -> (target as ComponentName).let { componentName -> (it as Bundle).apply { putParcelable("extra_widget_component", componentName) }; Unit }
            13 -> (target as OnboardingScreenData).let { item -> (it as MutableMap<String, Any>).apply { put("date", System.currentTimeMillis()); put("position", item.pos); put("screen_name", item.id) }; Unit }
            // The screen_name value is whatever f_2.E returns for the captured activity.
            15 -> (target as Activity).let { activity -> (it as MutableMap<String, Any>).apply { put("destination", "submit_feedback"); put("screen_name", f_2.E(activity)) }; Unit }
            // Library-internal cases (ktor, coroutines, serialization lambdas) are not used by the app.
            else -> throw IllegalArgumentException("caseId $caseId")
        }
    }
}
