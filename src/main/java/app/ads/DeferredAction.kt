/*
 * Bundles many small deferred steps into one callable object, so a target and a numeric id can be
 * passed wherever a no-argument function is expected. Invoking it casts target to the type that id
 * expects and either runs a side effect (loading ads, back handling, dismissing a dialog,
 * finishing on resume) or builds a value. The values include DAOs over generated Room databases,
 * native ad managers for fragments, a WorkManager configuration, Koin parameter holders and a
 * trimmed list. Since the result type varies by id, each caller must know which id it passed.
 */
package app.ads

import android.app.role.RoleManager
import androidx.activity.ComponentActivity
import com.ralvolia.core.admob.view.BannerAdView
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.notifications.data.NotificationRoomDatabase_Impl
import com.ralvolia.core.worker.CompositeWorkerFactory
import com.ralvolia.core.worker.KoinWorkerFactory
import app.worker.KoinWorkerFactory as AppKoinWorkerFactory
import com.ralvolia.feature.mru.database.MruDatabase_Impl
import com.ralvolia.feature.mru.database.dao.MruDaoImpl
import com.ralvolia.feature.notes.db.NoteDatabase_Impl
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.data.model.CpaOfferList
import com.ralvolia.news.core.data.location.NewsLocationsDatabase_Impl
import com.ralvolia.news.core.data.notification.NewsNotificationRecordDatabase_Impl
import com.ralvolia.news.launcher.NewsLauncherApp
import com.google.android.material.button.MaterialButton
import app.extensions.isDebuggable
import androidx.fragment.app.DialogFragment
import app.cache.queries.NotificationRecordDao_Impl
import app.closures.SearchResultsFragment
import app.database.AppDatabaseDaos
import app.launcher.DefaultLauncherRequester
import app.launcher.StartEventProperties
import app.ui.scrollhint.NewsTopicsFragment
import app.ui.scrollhint.ScrollHintFragment
import app.ui.scrollhint.TopicListObserver
import app.ui.scrollhint.TopicsListUpdater
import com.ralvolia.core.analytics.AnalyticsManager2
import notes.db.NoteDao
import org.koin.core.parameter.parametersOf
import searchres.StringIds
import timber.log.Timber
import velreno.NewsLocationsDao

/**
 * Runs one of several deferred actions on [target], chosen by [id].
 */
class DeferredAction(val target: Any, val id: Int) : () -> Any? {
    /**
     * Each branch casts target without a check, so a target of the wrong type for its id throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        // The result type depends on id. Side-effect actions return Unit, and any id outside 0..19
        // wraps target, which must be a Pair, in a one-element list.
        return when (id) {
            // Starts the ad placement load through the adapter's positioner.
            0 -> {
                (target as NativeAdAdapter).placementPositioner.load()
                Unit
            }
            // This branch and those for ids 4, 5, 11 and 15 wrap the given generated database in a
            // new DAO object on every call.
            1 -> AppDatabaseDaos(target as NotificationRoomDatabase_Impl)
            // Kinds 2 (a content list's load-more step), 8 (a loader task) and 10 (a button style
            // step) are not kept: no code creates them and the types they work on are in no file.
            3 -> {
                (target as BannerAdView).loadAd()
                Unit
            }
            4 -> NewsLocationsDao(target as NewsLocationsDatabase_Impl)
            5 -> NotificationRecordDao_Impl(target as NewsNotificationRecordDatabase_Impl)
            6 -> {
                // The launcher state is refreshed first, so the flags read below reflect the
                // current default-launcher choice.
                val prompt = target as DefaultLauncherRequester
                prompt.updateDefaultLauncherState()
                val activity = prompt.activity
                // Clearing requested first means the dismissal is logged once per request, not on
                // every later resume.
                if (prompt.requested) {
                    prompt.requested = false
                    Timber.tag("e").d("logSelectDefaultDialogDismissed: ")
                    AnalyticsManager2.logEventWith("select_default_dialog_dismissed") {
                        StartEventProperties(activity, prompt, 2)(this)
                    }
                }
                // finishOnResume is also cleared before finishing, so the activity is finished
                // only once.
                if (prompt.finishOnResume) {
                    prompt.finishOnResume = false
                    activity.finish()
                }
                Unit
            }
            // "role" is the Context.ROLE_SERVICE name. RoleManager exists only from API level 29.
            7 -> (target as ComponentActivity).getSystemService("role") as RoleManager
            9 -> {
                val fragment = target as NewsTopicsFragment
                // Builds a medium native ad manager for the search ad unit. Reading adLazy.value
                // initializes that Lazy on first use.
                val placement = com.amplitude.android.utilities.f_2.E(fragment.requireActivity())
                val size = EetNativeAdSize.MEDIUM
                val adUnitId = fragment.getString(StringIds.admob_native_search)
                val source = AdMobNativeAdSource(NativeAdConfig(placement, size, adUnitId))
                val activity = fragment.requireActivity()
                val cache = fragment.adLazy.value
                NativeAdManager(activity, source, cache, TopicListObserver(fragment, 1))
            }
            11 -> MruDaoImpl(target as MruDatabase_Impl)
            12 -> {
                val activity = target as SearchActivity
                Timber.d("onBackPressed: binding = " + activity.screenBinding)
                val binding = activity.screenBinding
                // The result is true when the press is handled here and false when the caller
                // should go on with its default back handling.
                var handled = true
                if (binding != null) {
                    // The suggest fragment is the screen's content fragment.
                    if (activity.getCurrentFragment() !is SearchResultsFragment) {
                        Timber.d("onBackPressed: binding.showContentFragment()")
                        activity.showSuggestFragment()
                        activity.collapseSearchBar(binding)
                    } else {
                        Timber.d("onBackPressed: super.onBackPressed()")
                        handled = false
                    }
                } else {
                    // Without a binding, nothing is done and the press is left unhandled.
                    handled = false
                }
                handled
            }
            13 -> {
                val fragment = target as ScrollHintFragment
                val placement = com.amplitude.android.utilities.f_2.E(fragment.requireActivity())
                val size = EetNativeAdSize.MEDIUM
                val adUnitId = fragment.getString(StringIds.admob_native_search)
                val source = AdMobNativeAdSource(NativeAdConfig(placement, size, adUnitId))
                val activity = fragment.requireActivity()
                val cache = fragment.lazyUnused.value
                // Same construction as id 9, but the cache comes from lazyUnused and updates go to
                // a TopicsListUpdater.
                NativeAdManager(activity, source, cache, TopicsListUpdater(fragment, 2))
            }
            // Dismisses the dialog; the result is Unit.
            14 -> {
                (target as DialogFragment).dismiss()
                Unit
            }
            15 -> NoteDao(target as NoteDatabase_Impl)
            16 -> {
                val app = target as NewsLauncherApp
                val builder = androidx.work.Configuration.Builder()
                // The levels 4 and 6 match Log.INFO and Log.ERROR, so debuggable builds log more
                // WorkManager detail.
                builder.setMinimumLoggingLevel(if (app.isDebuggable()) 4 else 6)
                // Workers come from Koin: first by name (app factory), then by class (core factory).
                val registry = CompositeWorkerFactory()
                val factories = registry.factories
                factories.add(AppKoinWorkerFactory())
                factories.add(KoinWorkerFactory())
                builder.setWorkerFactory(registry)
                builder.build()
            }
            // Both Koin parameter branches pass the screen name "search" followed by the offer
            // count.
            17 -> parametersOf("search", (target as CpaOfferGrid).count)
            18 -> parametersOf("search", (target as CpaOfferList).count)
            19 -> {
                // Drops an empty first and an empty last entry
                val list = target as ArrayList<*>
                if (list.isEmpty()) {
                    emptyList<Any>()
                } else {
                    // Example: ["", "a", "b", ""] gives start 1 and end 3, so ["a", "b"] remains.
                    val start = if ((list.first() as CharSequence).length == 0) 1 else 0
                    val end = if ((list.last() as CharSequence).length == 0) list.lastIndex else list.lastIndex + 1
                    // A single empty entry gives start 1 and end 0, hence the empty result.
                    // Otherwise subList returns a view backed by the original list.
                    if (start > end) emptyList<Any>() else list.subList(start, end)
                }
            }
            // Ids 20 to 28 were the credentials, SQLite and WorkManager libraries' own deferred
            // steps; the real libraries run theirs.
            else -> listOf(target as Pair<*, *>)
        }
    }
}
