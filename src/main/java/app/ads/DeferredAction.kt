package app.ads

import android.app.job.JobScheduler
import android.app.role.RoleManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.sqlite.db.SupportSQLiteCompat
import com.ralvolia.core.admob.view.BannerAdView
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.notifications.data.NotificationRoomDatabase_Impl
import com.ralvolia.core.worker.CompositeWorkerFactory
import com.ralvolia.core.worker.KoinWorkerFactory
import app.worker.KoinWorkerFactory as AppKoinWorkerFactory
import com.ralvolia.feature.mru.database.MruDatabase_Impl
import com.ralvolia.feature.mru.database.dao.MruDaoImpl
import com.ralvolia.feature.notes.db.NoteDatabase_Impl
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.data.model.CpaOfferList
import com.ralvolia.news.core.data.location.NewsLocationsDatabase_Impl
import com.ralvolia.news.core.data.notification.NewsNotificationRecordDatabase_Impl
import com.ralvolia.news.launcher.NewsLauncherApp
import com.google.android.material.button.MaterialButton
import app.extensions.isDebuggable
import dialogs.PromptDialog
import dispatch.CallbackDispatcher
import java.io.File
import jobs.JobSchedulerHelper
import jobs.JobSchedulerProvider
import launcherprompt.DefaultLauncherPrompt
import launcherprompt.PromptEventBuilder
import loaders.DataLoader
import loaders.LoaderTask
import newslocations.VelreNoDaoImpl
import newsrecords.NewsNotificationRecordDaoImpl
import notesdb.NoteDaoImpl
import notificationdb.NotificationDaoImpl
import offers.OfferRequests
import searchcontent.LoadMoreHandler
import searchres.StringIds
import searchresults.ResultsAdCallback
import searchresults.SearchResultsFragment
import searchsuggestions.SuggestionsAdCallback
import searchsuggestions.SuggestionsFragment
import timber.log.Timber
import utils.ButtonStyler

/**
 * Runs one of several deferred actions on [target], chosen by [id].
 */
class DeferredAction(val target: Any, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The result type depends on id. Side-effect actions return Unit, and any id outside 0..28
        // wraps target, which must be a Pair, in a one-element list.
        return when (id) {
            0 -> {
                (target as AdPlacementAdapter).placementManager.load()
                Unit
            }
            1 -> NotificationDaoImpl(target as NotificationRoomDatabase_Impl)
            2 -> {
                val handler = target as LoadMoreHandler
                Timber.d("onLoadMoreContentItems: ")
                val viewModel = handler.viewModel
                val items = viewModel.contentItems.getValue() as List<*>?
                if (items != null && !items.isEmpty()) viewModel.loadMoreContentItems() else false
            }
            3 -> {
                (target as BannerAdView).reload()
                Unit
            }
            4 -> VelreNoDaoImpl(target as NewsLocationsDatabase_Impl)
            5 -> NewsNotificationRecordDaoImpl(target as NewsNotificationRecordDatabase_Impl)
            6 -> {
                val prompt = target as DefaultLauncherPrompt
                // Each flag is cleared before it is acted on, so a second call neither logs nor
                // finishes again.
                prompt.cleanUp()
                val activity = prompt.activity
                if (prompt.dialogShown) {
                    prompt.dialogShown = false
                    Timber.tag("e").d("logSelectDefaultDialogDismissed: ")
                    Analytics.instance.logEvent("select_default_dialog_dismissed", PromptEventBuilder(activity, prompt, 2))
                }
                if (prompt.finishOnDismiss) {
                    prompt.finishOnDismiss = false
                    activity.finish()
                }
                Unit
            }
            7 -> (target as ComponentActivity).getSystemService("role") as RoleManager
            8 -> LoaderTask(target as DataLoader, 0)
            9 -> {
                val fragment = target as SearchResultsFragment
                val placement = com.amplitude.android.utilities.f_2.E(fragment.requireActivity())
                val size = EetNativeAdSize.MEDIUM
                val adUnitId = fragment.getString(StringIds.admob_native_search)
                val source = AdMobNativeAdSource(NativeAdConfig(placement, size, adUnitId))
                val activity = fragment.requireActivity()
                val cache = fragment.adCache.value as SearchAdsCache
                // Cases 9 and 13 build the same request and differ only in fragment and callback
                // type.
                NativeAdManager(activity, source, cache, ResultsAdCallback(fragment, 1))
            }
            10 -> {
                ButtonStyler.apply(target as MaterialButton)
                Unit
            }
            11 -> MruDaoImpl(target as MruDatabase_Impl)
            12 -> {
                val activity = target as SearchActivity
                Timber.d("onBackPressed: binding = " + activity.binding)
                val binding = activity.binding
                // True means the press was handled by returning to the content fragment. False,
                // with no binding or with the content fragment already shown, leaves default back
                // handling to the caller.
                var handled = true
                if (binding != null) {
                    if (activity.getCurrentFragment() != activity.contentFragment) {
                        Timber.d("onBackPressed: binding.showContentFragment()")
                        activity.showContentFragment()
                        activity.applyBinding(binding)
                    } else {
                        Timber.d("onBackPressed: super.onBackPressed()")
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            13 -> {
                val fragment = target as SuggestionsFragment
                val placement = com.amplitude.android.utilities.f_2.E(fragment.requireActivity())
                val size = EetNativeAdSize.MEDIUM
                val adUnitId = fragment.getString(StringIds.admob_native_search)
                val source = AdMobNativeAdSource(NativeAdConfig(placement, size, adUnitId))
                val activity = fragment.requireActivity()
                val cache = fragment.adCache.value as SearchAdsCache
                NativeAdManager(activity, source, cache, SuggestionsAdCallback(fragment, 1))
            }
            14 -> {
                (target as PromptDialog).dismiss()
                Unit
            }
            15 -> NoteDaoImpl(target as NoteDatabase_Impl)
            16 -> {
                val app = target as NewsLauncherApp
                val builder = androidx.work.Configuration.Builder()
                // Debuggable builds use a lower minimum level (4) than other builds (6).
                builder.setMinimumLoggingLevel(if (app.isDebuggable()) 4 else 6)
                // Workers come from Koin: first by name (app factory), then by class (core factory).
                val registry = CompositeWorkerFactory()
                val factories = registry.factories
                factories.add(AppKoinWorkerFactory())
                factories.add(KoinWorkerFactory())
                builder.setWorkerFactory(registry)
                builder.build()
            }
            17 -> OfferRequests.create("search", (target as CpaOfferGrid).count)
            18 -> OfferRequests.create("search", (target as CpaOfferList).count)
            19 -> {
                // Drops an empty first and an empty last entry
                val list = target as ArrayList<*>
                if (list.isEmpty()) {
                    emptyList<Any>()
                } else {
                    val start = if ((list.first() as CharSequence).length == 0) 1 else 0
                    val end = if ((list.last() as CharSequence).length == 0) list.lastIndex else list.lastIndex + 1
                    // ["", "a", ""] gives ["a"]. A single [""] gives start 1 and end 0, so an
                    // empty list. Otherwise the result is a view of the original list.
                    if (start > end) emptyList<Any>() else list.subList(start, end)
                }
            }
            20 -> {
                val controller = target as CredentialProviderBeginSignInController
                // The controller's work is handed to its executor instead of running inline.
                controller.executor.execute(DeferredRunnable(controller, 7))
                Unit
            }
            21 -> {
                val controller = target as CredentialProviderCreatePasswordController
                controller.i.execute(DeferredRunnable(controller, 8))
                Unit
            }
            22 -> {
                val controller = target as CredentialProviderCreatePublicKeyCredentialController
                controller.i.execute(
                    androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.e_2(controller, 0)
                )
                Unit
            }
            23 -> {
                val controller = target as CredentialProviderGetSignInIntentController
                controller.executor.execute(DeferredRunnable(controller, 9))
                Unit
            }
            24 -> {
                val controller =
                    target as androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.d_2
                controller.e().execute(DeferredRunnable(controller, 10))
                Unit
            }
            // ":memory:" makes SQLite open a database that is never written to a file.
            25 -> (target as androidx.work.impl.model.c_2).open(":memory:")
            26 -> {
                val factory = target as androidx.sqlite.db.framework.g_2
                val name = factory.b
                // When there is a name and flag d is set, the file goes in the no-backup files
                // directory as an absolute path. Otherwise the name is passed unchanged.
                val helper = if (name != null && factory.d) {
                    val noBackupFilesDir = SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(factory.a)
                    val file = File(noBackupFilesDir, name)
                    androidx.sqlite.db.framework.f_2(
                        factory.a, file.absolutePath, CallbackDispatcher(18), factory.c, factory.e
                    )
                } else {
                    androidx.sqlite.db.framework.f_2(
                        factory.a, factory.b, CallbackDispatcher(18), factory.c, factory.e
                    )
                }
                // The write-ahead logging choice in g applies to both branches.
                helper.setWriteAheadLoggingEnabled(factory.g)
                helper
            }
            27 -> {
                androidx.work.impl.utils.d_2.a(target as androidx.work.impl.m_2)
                Unit
            }
            28 -> {
                val runner = target as androidx.work.impl.r_2
                val database = runner.d
                val context = runner.b
                // On API 34 and above, every job through the provider is cancelled first. The
                // per-job cancel below runs on all levels.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.getScheduler(context).cancelAll()
                }
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = JobSchedulerHelper.getPendingJobs(context, scheduler)
                // A null or empty job list skips cancelling.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        JobSchedulerHelper.cancelJob(scheduler, info.id)
                    }
                }
                val workSpecDao = database.G()
                val roomDb = workSpecDao.a
                roomDb.b()
                val statement = workSpecDao.n
                val stmt = statement.a()
                // The statement from a() is always passed back to d(), and the inner finally
                // always calls h(), even when execute throws.
                try {
                    roomDb.c()
                    try {
                        stmt.execute()
                        roomDb.y()
                    } finally {
                        roomDb.h()
                    }
                } finally {
                    statement.d(stmt)
                }
                // Runs only if the statement above completed, since any exception propagates
                // before it.
                androidx.work.impl.i_2.b(runner.c, database, runner.f)
                Unit
            }
            else -> listOf(target as Pair<*, *>)
        }
    }
}
