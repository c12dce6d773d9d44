/*
 * Runs the onboarding flow. onCreate either finishes at once when the completed flag is stored, or
 * publishes the subclass's pages to the view model, watches debounced page changes and sets the
 * Compose content. onStart preloads an app-open ad. startLauncherAndFinish shows that ad when it
 * is ready and sets finishOnResume, so that onResume completes the flow afterwards.
 * finishAndLaunch stores the completed flag, releases the ad controller and starts a task stack:
 * home, then a resolvable deferred deeplink or the main screen, then the widget popup when it
 * applies. After that it finishes this activity.
 */
package com.ralvolia.welcome

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.core.content.edit
import androidx.activity.result.contract.ActivityResultContracts

import ads.R
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.d_2
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.ext.observe
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup.WidgetPopupActivity
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidgetReceiver
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.launcher.welcome.NewsOnboardingActivity
import app.extensions.getDefaultPrefs
import app.search.ui.Screen
import domain.WidgetPopupRepository
import org.koin.android.ext.android.get
import widgets.isSearchWidgetAdded

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Subclasses must extend BaseWelcomeActivity: the handlers and launchers below cast this to it.
 */
abstract class OnboardingActivity : ComponentActivity() {
    /**
     * Set once an app-open ad is shown from startLauncherAndFinish. While it is true, onStart
     * starts no new ad load and each onResume calls finishAndLaunch, whose isFinishing guard lets
     * the completion run only once.
     */
    var finishOnResume: Boolean = false

    val viewModel: OnboardingViewModel by viewModels()

    /*
        When true, the debounced page changes are observed together with the auto trigger flag of the launch intent.
     */
    val observeTrigger: Boolean = true

    /**
     * Handlers and launchers are built while the object is constructed, so their casts to
     * BaseWelcomeActivity run then, and a subclass outside that type fails before onCreate.
     */
    val firstResultHandler: WelcomeCallback = WelcomeCallback(this as BaseWelcomeActivity, 3)

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is STARTED; this result goes to listener kind 0, the second launcher's to kind
     * 1.
     */
    val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), WelcomePermissionResultListener(this as BaseWelcomeActivity, 0))

    val secondResultHandler: WelcomeCallback = WelcomeCallback(this as BaseWelcomeActivity, 4)

    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), WelcomePermissionResultListener(this as BaseWelcomeActivity, 1))

    val thirdResultHandler: WelcomeCallback = WelcomeCallback(this as BaseWelcomeActivity, 5)

    /**
     * Called on every updatePages, and the returned list fully replaces the view model's pages
     * each time.
     */
    abstract fun createPages(): ArrayList<Screen>

    /** The process-wide app-open ad controller, created on first use. */
    private fun appOpenAdController(): AppOpenAdController =
        AppOpenAdController.instance ?: synchronized(AppOpenAdController) {
            // Checked again inside the lock so that two threads racing on a null instance create
            // only one controller.
            AppOpenAdController.instance ?: AppOpenAdController().also { AppOpenAdController.instance = it }
        }

    fun startLauncherAndFinish() {
        Timber.d("startLauncherAndFinish: ")
        // When no ad is ready or the activity is already finishing, the flow completes at once
        // without an ad.
        if (appOpenAdController().isAdReady && !isFinishing) {
            Timber.d("startLauncherAndFinish: ad ready")
            appOpenAdController().showAd(this, ShowAdAndFinishAction(this))
            // onResume reads this flag and calls finishAndLaunch when the activity is resumed
            // after the ad.
            finishOnResume = true
            return
        }
        finishAndLaunch()
    }

    @OptIn(FlowPreview::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences = getDefaultPrefs()
        // finishAndLaunch stores this flag, so every later launch skips the pages and goes
        // straight to the target screens without setting any content.
        if (preferences.getBoolean("welcome.completed", false)) {
            finishAndLaunch()
            return
        }
        updatePages()

        if (observeTrigger) {
            val autoTrigger = Ref.BooleanRef()
            // True only when the launch intent carries this extra set to true; a null intent or a
            // missing extra gives false. The Ref holder shares the flag with the collector.
            autoTrigger.element = intent?.getBooleanExtra("extra_auto_trigger_sad", false) == true
            // With the 200 ms debounce, page changes that follow each other within 200 ms reach
            // the collector only as the last of them.
            viewModel.pageChanges.debounce(200L).observe(this, PageSelectionCollector(autoTrigger))
        }
        // The callback is tied to this activity's lifecycle, so it handles back presses only while
        // the activity is at least STARTED.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(0))

        setContent {
            OnboardingContent(this@OnboardingActivity)
        }
    }

    fun updatePages() {
        val pages = createPages()
        // update replaces the whole value, so pages from an earlier call are dropped.
        viewModel.mutablePages.update { pages }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an activity that is not finishing rebuilds its pages when a new intent is
        // delivered.
        if (!isFinishing) {
            updatePages()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        if (finishOnResume) {
            Timber.d("onResume: finishOnResume")
            finishAndLaunch()
        }
    }

    /**
     * Declared final so that subclasses cannot alter the ad preloading step.
     */
    final override fun onStart() {
        super.onStart()
        Timber.d("onStart: ")
        // After an ad has been shown, no new ad load starts on the way back to this activity.
        if (!finishOnResume) {
            Timber.d("onStart: loadAppOpenAd")
            Timber.d("loadAppOpenAd: ")
            // A ready ad is kept rather than replaced; otherwise loadAd starts with the welcome
            // app-open unit id and f_2.E(this).
            if (appOpenAdController().isAdReady) {
                Timber.d("loadAppOpenAd: ad is ready or loading")
                return
            }
            Timber.d("loadAppOpenAd: ad load started")
            appOpenAdController().loadAd(
                application,
                getString(R.string.admob_app_open_welcome),
                f_2.E(this),
                null,
                null
            )
        }
    }

    // Marks the welcome as completed and starts the back stack: home, then a valid
    // deferred deeplink or the main screen, then the widget popup when it applies.
    fun finishAndLaunch() {
        // The callers are the onCreate fast path, onResume after an ad, and
        // startLauncherAndFinish. The finish() at the end sets isFinishing, so the work below runs
        // once.
        if (!isFinishing) {
            Timber.d("finishAndLaunch: complete welcome")
            appOpenAdController().release()
            val eventParams = LinkedHashMap<String, Any>()
            AnalyticsManager2.logEvent("welcome_completed", eventParams)
            // Stored before the stack starts, so that a relaunch of this activity takes the fast
            // path in onCreate.
            getDefaultPrefs().edit {
                putBoolean("welcome.completed", true)
            }

            val activity = this as BaseWelcomeActivity
            // TaskStackBuilder starts its intents in order with the last one on top. Home
            // therefore sits at the bottom, then the target screen, then the optional widget
            // popup.
            val stackBuilder = TaskStackBuilder.create(activity)
            stackBuilder.addNextIntent(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(activity.packageName)
            )

            val appContext = activity.applicationContext
            // Any exception in the lookup is logged and yields a null uri, which falls back to the
            // main screen.
            val deeplinkResult = runCatching {
                Timber.d("getDeferredDeeplinkUri: ")
                val googleDeeplink = appContext
                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                    .getString("deeplink", null)
                // Sources are tried in order. First the Google deferred deeplink pref, then the
                // d_2.K "deeplink" entry, which is removed once read. Last comes the stored
                // provider and uri pair: it is removed even when only one half exists, and it
                // forms a pair only when both halves are non-null.
                val pair = googleDeeplink?.let { "google" to it } ?: run {
                    val facebookDeeplink = d_2.K(appContext).get("deeplink", null as String?)
                    if (facebookDeeplink != null) {
                        d_2.K(appContext).remove("deeplink")
                    }
                    if (facebookDeeplink != null) {
                        "facebook" to facebookDeeplink
                    } else {
                        val deeplinkPrefs = d_2.K(appContext)
                        val storedProvider = deeplinkPrefs.get("deferred_deeplink_provider", null as String?)
                        val storedUri = deeplinkPrefs.get("deferred_deeplink_uri", null as String?)
                        val storedPair =
                            if (storedProvider == null || storedUri == null) null else storedProvider to storedUri
                        d_2.K(appContext).preferences.edit {
                            remove("deferred_deeplink_provider")
                            remove("deferred_deeplink_uri")
                        }
                        storedPair
                    }
                } ?: return@runCatching null
                val (provider, deeplink) = pair
                Timber.d("getDeferredDeeplinkUri: provider=$provider, deeplink=$deeplink")
                AnalyticsManager2.trackEvent("deferred_deeplink") { it["provider"] = provider; it["deeplink"] = deeplink }
                // Only the last 36 characters are kept: a 50-character link stores its characters
                // 15 to 50, and a shorter one is kept whole.
                AnalyticsManager2.setUserProperty(AnalyticsManager2.getHub(), "deeplink", deeplink.takeLast(36))
                Uri.parse(deeplink)
            }
            deeplinkResult.exceptionOrNull()?.let {
                Timber.e(it, "Failed to get deferred deeplink")
            }
            val deeplinkUri = deeplinkResult.getOrNull()

            var deeplinkIntent: Intent? = null
            if (deeplinkUri != null) {
                val message = "deferred deeplink: $deeplinkUri"
                // Every core service receives the breadcrumb before the link is resolved, so a
                // resolution failure is recorded after it.
                AnalyticsManager2.coreServices.value.forEach { it.dropBreadcrumb(message) }
                val intentResult = runCatching {
                    val viewIntent = Intent(Intent.ACTION_VIEW, deeplinkUri)
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setPackage(activity.packageName)
                    // The intent is limited to this package. When no activity here matches, the
                    // result is null without an error and the main screen is used.
                    val info = activity.packageManager.resolveActivity(viewIntent, 0)
                    if (info != null) {
                        // setComponent returns the same intent, now pinned to the resolved
                        // activity class.
                        viewIntent.setComponent(ComponentName(activity.packageName, info.activityInfo.name))
                    } else {
                        null
                    }
                }
                // An exception while resolving is logged and reported wrapped in
                // IllegalArgumentException, and the main screen is used instead.
                intentResult.exceptionOrNull()?.let {
                    Timber.e(it, "invalid deferred deeplink, deeplinkUri=$deeplinkUri")
                    AnalyticsManager2.logExceptionSimple(IllegalArgumentException("invalid deferred deeplink", it))
                }
                deeplinkIntent = intentResult.getOrNull()
            }
            if (deeplinkIntent != null) {
                Timber.d("onWelcomeCompleted: found valid deferred deeplink")
                deeplinkIntent.putStartFrom(f_2.E(activity))
                stackBuilder.addNextIntent(deeplinkIntent)
            } else {
                // This cast requires the concrete activity to also be a NewsOnboardingActivity; it
                // runs only when no deeplink intent was built.
                val newsActivity = activity as NewsOnboardingActivity
                val mainIntent = NewsIntents.createMainIntent(newsActivity)
                mainIntent.putStartFrom(f_2.E(newsActivity))
                mainIntent.putStartFrom(f_2.E(activity))
                stackBuilder.addNextIntent(mainIntent)
            }

            SearchInfoAppWidgetReceiver()
            // The popup is added on top only when the repository allows it and no search widget
            // has been added yet.
            if (activity.get<WidgetPopupRepository>().shouldShowWidgetPopup() &&
                !isSearchWidgetAdded(activity)
            ) {
                val componentName = ComponentName(activity, SearchInfoAppWidgetReceiver::class.java)
                stackBuilder.addNextIntent(
                    f_2.r(WidgetPopupActivity::class, activity, WidgetComponentExtra(componentName, 12))
                )
            }
            // Starts the whole stack at once; the finish() that follows also turns later calls
            // into no-ops.
            stackBuilder.startActivities()
            finish()
        }
    }
}
