/*
 * Extends the base launcher activity with gesture handling, an optional custom content page,
 * default-launcher role prompting, review and sentiment prompts, and the app drawer's recents and
 * ads. Lazy holders resolve collaborators from Koin or view models on first read. onCreate
 * observes drawer predictions and ads and forwards them to the companion helpers, which update
 * mAppsView. Role state from roleRequestHelper is saved and restored through the instance Bundle
 * and checked again in onPostResume. If the activity is finishing or still binding items, the role
 * request is deferred through pendingRoleOverlay until onInitialBindComplete queues a
 * SwipeOverlayTask.
 */
package com.ralvolia.launcher3

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope

import actionmode.ActionModeHandler

import com.amplitude.android.utilities.f_2
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherCallbacks
import com.android.launcher3.LauncherState
import com.android.launcher3.Utilities
import com.android.launcher3.model.data.AppInfo
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.util.IntSet
import com.android.launcher3.util.RunnableList
import com.android.launcher3.util.TouchController
import com.bumptech.glide.c_2
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.compat.PackageManagerCompat
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.launcher3.allapps.AllAppsAdsViewModel
import com.ralvolia.launcher3.allapps.AppDrawerViewModel
import app.launcher.content.CustomContentView
import com.ralvolia.launcher3.gestures.GestureController
import com.ralvolia.launcher3.gestures.GestureTouchController
import com.ralvolia.news.launcher.NewsLauncher

import customcontent.CustomContentLifecycleOwner

import io.ktor.util.pipeline.i_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util.AppUtils

import news.R

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import app.review.ReviewCoordinator
import com.ralvolia.feature.mru.repository.MruRepository
import app.review.ReviewTask

import app.launcher.DefaultLauncherRequester

import timber.log.Timber

abstract class AbstractEetLauncher : Launcher(), CustomContentLifecycleOwner {

    /**
     * Resolved from Koin at construction, with this activity as its parameter; its lastRequestTime
     * and startCount survive recreation through onSaveInstanceState and onRestoreInstanceState.
     */
    val roleRequestHelper: DefaultLauncherRequester = get { parametersOf(this) }

    /**
     * Casts again on every read, so the concrete activity must be a NewsLauncher for the gesture
     * controller and getLauncherCallbacks to work.
     */
    private val launcher get() = this as NewsLauncher

    /**
     * Holds the isRoleAvailable() result from the previous onPostResume; a change from false to
     * true clears the drawer's search result.
     */
    var wasRoleHeld = false
    /**
     * Set in onPostResume when the role request can't be made yet. It is reset only in
     * onInitialBindComplete, and only once that method has pending tasks in the NORMAL state,
     * where it queues a mode 1 SwipeOverlayTask.
     */
    var pendingRoleOverlay = false
    /**
     * Set only by getLauncherCallbacks; while it is null, or isn't an ActionModeHandler, the
     * action mode callbacks below don't forward to it.
     */
    var customContentView: CustomContentView? = null

    /**
     * Unsynchronized lazy, so its first read must come from a single thread; it is read from
     * createTouchControllers and handleHomeTap.
     */
    val gestureController: Lazy<GestureController> = lazy(LazyThreadSafetyMode.NONE) {
        GestureController(launcher)
    }
    /**
     * Synchronized, so concurrent first reads still resolve the coordinator only once.
     */
    val reviewPromptHolder: Lazy<ReviewCoordinator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ReviewCoordinator>()
    }
    val sentimentPromptHolder: Lazy<MruRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MruRepository>()
    }

    /**
     * getViewModel ties these view models to this activity's ViewModelStore, so they outlive
     * configuration changes.
     */
    val allAppsModuleHolder: Lazy<AppDrawerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AppDrawerViewModel>()
    }

    val adsViewModel: Lazy<AllAppsAdsViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AllAppsAdsViewModel>()
    }

    /**
     * Places the gesture controller ahead of the base launcher's controllers, so it comes first in
     * the order the base class receives them.
     */
    final override fun createTouchControllers(): Array<TouchController> {
        return arrayOf<TouchController>(GestureTouchController(this, gestureController.value)) + super.createTouchControllers()
    }

    final override fun handleHomeTap() {
        gestureController.value.let {
            it.triggerHandler(it.homeHandler, false)
        }
    }

    /**
     * Resolves the app's own WELCOME action to an activity and relaunches it. Returns true even
     * when nothing resolves and nothing starts; returns false only if resolving or starting
     * throws, for example ActivityNotFoundException.
     */
    final override fun handleWelcomeFlowRestart(): Boolean {
        return try {
            val intent = Intent("$packageName.intent.action.WELCOME").setPackage(packageName)
            val info = PackageManagerCompat.resolveActivity(packageManager, intent, 0)
            val name = info?.activityInfo?.name
            if (name != null) {
                // An explicit component pins the intent to the activity that was just resolved.
                val componentIntent = intent.setComponent(ComponentName(packageName, name))
                componentIntent.addNewTaskClearTopFlags()
                startActivity(componentIntent)
            }
            true
        } catch (e: Exception) {
            Timber.e(e, "Couldn't re-start welcome flow")
            false
        }
    }

    /**
     * When the i_2.C check passes, inflates the custom content page, links it back to this
     * launcher, keeps it in customContentView and wraps it in CustomContentCallbacks. Otherwise it
     * returns null and leaves customContentView unchanged.
     */
    final override fun getLauncherCallbacks(): LauncherCallbacks? {
        return if (i_2.C(this)) {
            // The themed wrapper makes the page resolve its attributes from Theme_EET_News rather
            // than from the launcher's own theme.
            val theme = launcher.activityHelper.let { ContextThemeWrapper(this, R.style.Theme_EET_News) }
            @SuppressLint("InflateParams")
            val view = View.inflate(theme, R.layout.custom_content, null) as CustomContentView
            view.let { customContentView ->
                customContentView.launcher = this
                this.customContentView = customContentView
                CustomContentCallbacks(this, customContentView)
            }
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A LayoutInflater accepts a factory only once, so this has to run before super.onCreate
        // installs one or inflates views.
        layoutInflater.factory2 = ThemedViewFactory(this)
        
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ")

        // A finishing activity registers no observers. Both observers are bound to this activity's
        // lifecycle.
        if (!isFinishing) {

            // Observe app predictions and update the recent apps list.
            allAppsModuleHolder.value.predictions.observe(this) { apps -> updateMruApps(this, apps) }

            // Observe ads state changes.
            adsViewModel.value.ads.observe(this) { ads -> updateAdItems(this, ads) }
        }
    }

    /**
     * Sets visible to true for any progress above 0 and to false only at exactly 0. Work happens
     * only when that flag changes, so repeated progress values within one transition do nothing.
     * On the change to false, ads reload if the list is null or empty or has gone stale. For
     * example, with refreshMs 60000 and ads fetched 70000 ms ago, 70000 ≥ 60000 triggers loadAds.
     */
    final override fun onAllAppsTransition(progress: Float) {
        super.onAllAppsTransition(progress)
        Timber.d("onAllAppsTransition: progress=$progress")

        adsViewModel.value.run {
            val visible = progress > 0f
            if (adsEnabled.value != visible) {
                Timber.d("onAllAppsVisible: visible=$visible")
                adsEnabled.value = visible

                //load ads if needed
                if (!visible && (ads.value.isNullOrEmpty() || System.currentTimeMillis() - adsTimestamp >= refreshMs)) {
                    Timber.d("    loading ads")
                    loadAds()
                }
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the app's own ALL_APPS action triggers analytics. The call runs in lifecycleScope,
        // so it is cancelled when the activity is destroyed.
        if (intent.action == "$packageName.intent.action.ALL_APPS") {
            lifecycleScope.launch {
                onNewIntentAnalytics()
            }
        }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        Timber.d("onRestoreInstanceState: ")
        roleRequestHelper.run {
            // Missing keys fall back to the helper's current values, so a Bundle without them
            // leaves its state unchanged; the keys must match those written in
            // onSaveInstanceState.
            lastRequestTime = savedInstanceState.getLong("lastRoleRequestMillis", lastRequestTime)
            startCount = savedInstanceState.getInt("numPromptsShown", startCount)
            updateDefaultLauncherState()
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Timber.d("onSaveInstanceState: ")
        roleRequestHelper.run {
            outState.putLong("lastRoleRequestMillis", lastRequestTime)
            outState.putInt("numPromptsShown", startCount)
        }
    }

    final override fun onInitialBindComplete(boundPages: IntSet?, pendingTasks: RunnableList?) {
        Timber.d("onInitialBindComplete: pendingTasks = ${pendingTasks?.size()}")

        // Tasks are appended before super is called, so the base class receives them together with
        // its own. With no pending tasks, or outside NORMAL, nothing is queued and
        // pendingRoleOverlay stays set for a later bind.
        if (pendingTasks != null && pendingTasks.size() > 0 && isInState(LauncherState.NORMAL)) {
            // The flag is written when a mode 0 task runs, so the overlay keeps being queued on
            // each bind until one has actually run.
            if (!Utilities.getPrefs(this).getBoolean("swipe_overlay_shown", false)) {
                //show overlay
                Timber.d("onInitialBindComplete: queuing swipe overlay")
                pendingTasks.add(SwipeOverlayTask(this, 0))
            }

            if (pendingRoleOverlay) {
                pendingRoleOverlay = false
                pendingTasks.add(SwipeOverlayTask(this, 1))
            }
        }

        super.onInitialBindComplete(boundPages, pendingTasks)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Timber.d("onPostCreate: ")
    }

    final override fun onStart() {
        super.onStart()
        Timber.d("onStart: ")
    }

    final override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")

        // Log the screen view
        AnalyticsManager.logScreenSimple(f_2.E(this))

        // Sentiment is checked first, and an app review only when no sentiment prompt is due, so
        // at most one ReviewTask is posted per resume. Both need this to be the default launcher
        // and retryCount at least the matching minimum. The counter is raised only after the
        // checks. With minSentimentResumeCount 3 and retryCount 2, this resume skips the check and
        // the next one makes it.
        reviewPromptHolder.value.let { sentimentCoordinator ->
            val reviewCoordinator = sentimentCoordinator.appReviewManager
            val resumeCount = sentimentCoordinator.retryCount
            val appReviewConfig = sentimentCoordinator.appReviewConfig
            Timber.d("onResume: $resumeCount, appReviewConfig=$appReviewConfig")

            // Initialize the last sentiment request time if missing
            val prefs = sentimentCoordinator.reviewPrefs.prefs
            // Seeds the timestamp only when it is absent, so later resumes keep the first value.
            // When prefs is null, the safe call writes nothing.
            if (prefs == null || !prefs.contains("last_sentiment_request_ts")) {
                val currentTimeMillis = System.currentTimeMillis()
                prefs?.edit { putLong("last_sentiment_request_ts", currentTimeMillis) }
            }

            // mode 0 asks for the user's sentiment, mode 1 for an app review
            fun startReviewTask(mode: Int) {
                // Posted 200 ms later on the main looper instead of running inline, so it starts
                // after this onResume has returned.
                Handler(Looper.getMainLooper()).postDelayed(ReviewTask(sentimentCoordinator, this, mode), 200L)
            }

            val canRequestSentiment = if (!AppUtils.isDefaultLauncher(this)) {
                Timber.d("shouldRequestUserSentiment -> false (not default)")
                false
            } else if (sentimentCoordinator.retryCount >= appReviewConfig.minSentimentResumeCount) {
                reviewCoordinator.shouldRequestUserSentiment()
            } else {
                Timber.d("shouldRequestUserSentiment -> false (resumeCount:${sentimentCoordinator.retryCount}, min:${appReviewConfig.minSentimentResumeCount})")
                false
            }
            if (canRequestSentiment) {
                startReviewTask(0)
            } else {
                var canRequestReview = false
                if (!AppUtils.isDefaultLauncher(this)) {
                    Timber.d("shouldRequestAppReview -> false (not default)")
                } else if (sentimentCoordinator.retryCount >= appReviewConfig.minAppReviewResumeCount) {
                    canRequestReview = reviewCoordinator.shouldRequestAppReview()
                } else {
                    Timber.d("shouldRequestAppReview -> false (resumeCount:${sentimentCoordinator.retryCount}, reviewMin:${appReviewConfig.minAppReviewResumeCount})")
                }
                if (canRequestReview) {
                    startReviewTask(1)
                }
            }
            // Count this resume
            sentimentCoordinator.retryCount += 1
        }


        // Runs on Dispatchers.Default, off the main thread, and is cancelled with lifecycleScope.
        lifecycleScope.launch(Dispatchers.Default) {
            onResumeSearchNotification()
        }
    }

    final override fun onPostResume() {
        super.onPostResume()

        Timber.d("onPostResume: ")
        // Recomputes role state on every post-resume. If isRoleHeld() is false, the block returns
        // early and wasRoleHeld is not updated. When isRoleAvailable() is false, the role is
        // requested now, or deferred while the activity is finishing or binding.
        roleRequestHelper.run {
            updateDefaultLauncherState()
            if (!isRoleHeld()) return@run
            val roleAvailable = isRoleAvailable()
            if (!roleAvailable) {
                if (isFinishing || isBindingItems) {
                    pendingRoleOverlay = true // requested once the initial bind completes
                } else {
                    requestRole()
                }
                c_2.U(this@AbstractEetLauncher)
            } else {
                c_2.g(this@AbstractEetLauncher)
            }

            if (roleAvailable && !wasRoleHeld) {
                mAppsView?.onClearSearchResult()
            }
            wasRoleHeld = roleAvailable
        }
    }

    final override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
    }

    final override fun onStop() {
        super.onStop()
        Timber.d("onStop: ")
    }

    final override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy: ")
    }

    final override fun startActivitySafely(v: View?, intent: Intent?, item: ItemInfo?): Boolean {
        // The item action is created in every case but invoked only after a successful start; the
        // base result is returned unchanged.
        val started = super.startActivitySafely(v, intent, item)
        val action = LaunchItemAction(this, item)
        if (started) {
            action.invoke()
        }

        return started
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged: ")
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN is 20. Lower running-state levels such as TRIM_MEMORY_RUNNING_LOW
        // (10) are skipped, while background and complete levels release SQLite's spare memory.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            SQLiteDatabase.releaseMemory()
        }
    }

    final override fun onWindowStartingSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        // Returning null lets AppCompat create its default action mode when no custom content page
        // handles it.
        return (customContentView as? ActionModeHandler)?.onWindowStartingSupportActionMode(callback)
    }

    final override fun onSupportActionModeStarted(mode: ActionMode) {
        // The base handling runs first, and then the custom content page is told, if it handles
        // action modes.
        super.onSupportActionModeStarted(mode)
        (customContentView as? ActionModeHandler)?.onSupportActionModeStarted(mode)
    }

    final override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        (customContentView as? ActionModeHandler)?.onSupportActionModeFinished(mode)
    }

    companion object {

        /**
         * Sets the list of recent apps
         */
        @JvmStatic
        fun updateMruApps(launcher: AbstractEetLauncher, items: Array<AppInfo>) {
            // Called from the predictions observer; passes the array as given to the drawer's app
            // store.
            launcher.mAppsView.appsStore.setMruApps(items)
        }

        /**
         * Updates the ad list and scrolls to the top when ads first appear
         */
        @JvmStatic
        fun updateAdItems(launcher: AbstractEetLauncher, adItems: List<Any?>?) {
            val adsAdapterProvider = launcher.mAppsView.adsAdapterProvider

            // Captured before the list is replaced, so the scroll below happens only on a change
            // from empty to non-empty. Going from 0 to 3 items scrolls to the top; going from 3 to
            // 5 doesn't.
            val wasAdsUpdate = adsAdapterProvider.ads.isEmpty()
            adsAdapterProvider.ads = adItems!!
            // Notified after the new list is set, so the refresh sees it.
            launcher.mAppsView.appsStore.notifyUpdate()

            if (wasAdsUpdate && adItems.isNotEmpty())
                launcher.mAppsView.activeRecyclerView?.scrollToTop()

        }
    }
}
