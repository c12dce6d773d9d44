/*
 * Drives the launcher's home activity under Robolectric, one user-visible job per test. setUp
 * calls boot before each test, so every test runs against a freshly started app. A test installs
 * fake apps with installApp, starts home from a HOME intent and then acts on it by clicks, new
 * intents, preference writes or synthetic touch streams. It then checks what the shadows record:
 * started activities, toasts, popups, launcher state and WorkManager work. Launch counting and
 * loading finish off the main thread, so waitFor polls those results. The private touch helpers
 * idle the main looper after every MotionEvent, so handlers run before the next event or
 * assertion.
 */
package com.ralvolia.launcher3

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import app.flow.PreferenceStore
import app.resources2.StringResources
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import com.ralvolia.news.launcher.NewsShortcutActivity
import org.robolectric.Robolectric
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import launcher.feed.cards.ClockCardItem
import launcher.feed.cards.CurrentWeatherItem
import androidx.databinding.DataBindingUtil
import com.ralvolia.feature.weather.ui.EetWeatherActivity
import ui.binding.WeatherCardBinding
import launcher.feed.cards.MiniGamesEntryItem
import launcher.feed.cards.SponsoredPostItem
import launcher.feed.cards.TopCardItem
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.android.launcher3.R
import com.ralvolia.news.launcher.NewsLauncher
import org.robolectric.shadows.ShadowToast
import com.android.launcher3.LauncherState
import com.ralvolia.launcher3.gestures.config.OpenAppDrawerConfig
import com.android.launcher3.Utilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import android.content.IntentFilter
import android.net.Uri
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.launcher3.model.data.AppInfo
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.launcher3.HomeTestSupport.app
import com.ralvolia.launcher3.HomeTestSupport.boot
import com.ralvolia.launcher3.HomeTestSupport.installApp
import com.ralvolia.launcher3.HomeTestSupport.shownWithText
import com.ralvolia.launcher3.HomeTestSupport.startHome
import com.ralvolia.launcher3.HomeTestSupport.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's jobs, each from the HOME intent StartupActivity sends. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * This is a getter, so every access resolves the repository from the Koin context started by
     * boot rather than holding an earlier instance.
     */
    private val mru get() = GlobalContext.get().get<MruRepository>()

    @Before
    fun setUp() = boot()

    @Test
    fun homeShowsTheInstalledAppsAndATapStartsOne() {
        // The returned ComponentName is pkg + ".MainActivity", the value compared against the
        // started activity's component below.
        val alpha = installApp("com.example.alpha", "Alpha")
        installApp("com.example.beta", "Beta")
        // The browser goes to the hotseat of a new workspace.
        installApp("com.example.browser", "Browser", IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        val home = startHome().get()
        assertEquals(1, shownWithText(home.workspace, "Alpha").size)
        assertEquals(1, shownWithText(home.workspace, "Beta").size)
        // The decor view spans the whole window, so labels outside the workspace are counted too.
        // Two means the Browser label is shown in two places.
        assertEquals(2, shownWithText(home.window.decorView, "Browser").size)

        // single() fails unless exactly one shown view carries the label.
        shownWithText(home.workspace, "Alpha").single().performClick()
        assertEquals(alpha, shadowOf(home).nextStartedActivity.component)
    }

    @Test
    fun allAppsIntentOpensTheDrawerWithTheRecentAppsRow() {
        val alpha = installApp("com.example.alpha", "Alpha")
        val beta = installApp("com.example.beta", "Beta")
        val controller = startHome()
        val home = controller.get()
        shownWithText(home.workspace, "Beta").single().performClick()
        // The click returns before the count is stored, so the test waits until the repository
        // reports the launch.
        waitFor { runBlocking { mru.getLaunchCount(beta.packageName) } == 1 }

        // newIntent delivers the action to the running home rather than starting a new activity.
        controller.newIntent(Intent("${app.packageName}.intent.action.ALL_APPS"))
        assertTrue(home.mAppsView.isShown)
        waitFor { home.mAppsView.appsStore.mruApps.isNotEmpty() }
        // Idling after the MRU list fills lets the drawer's recycler lay out its rows before they
        // are read.
        HomeTestSupport.idle()
        // The recent apps row comes first, then every app in label order.
        assertEquals(listOf(beta, alpha, beta), home.mAppsView.appsStore.let {
            // With mruApps [beta] and apps [alpha, beta], the list is [beta, alpha, beta]. The
            // filter drops the launcher's own package's entries, which are not part of the check.
            it.mruApps.map(AppInfo::getTargetComponent) + it.apps.map(AppInfo::getTargetComponent)
        }.filter { it.packageName != app.packageName })
        // Each row's tag is its AppInfo, so the first laid-out child being beta shows that the
        // recent row is drawn first.
        assertEquals(beta, (home.mAppsView.activeRecyclerView.getChildAt(0).tag as AppInfo).targetComponent)
    }

    @Test
    fun eachLaunchFromHomeIsCountedAndTheDailyCountIsReset() {
        val alpha = installApp("com.example.alpha", "Alpha")
        val home = startHome().get()
        repeat(2) { shownWithText(home.workspace, "Alpha").single().performClick() }
        waitFor { runBlocking { mru.getLaunchCount(alpha.packageName) } == 2 }
        // Each click counts toward both the total and the day's count, so both read 2.
        assertEquals(2, runBlocking { mru.getLaunchCountDaily(alpha.packageName) })

        // The repository schedules the reset for each midnight; a run zeroes the day's counts only.
        val work = WorkManager.getInstance(app)
        // Unique work is looked up by name, so a size of 1 means exactly one reset job is
        // scheduled.
        assertEquals(1, work.getWorkInfosForUniqueWork("mru_daily_reset").get().size)
        // A separate one-time run of the same worker is enqueued, so the test does not wait for
        // midnight.
        val reset = OneTimeWorkRequest.Builder(MruDailyResetWorker::class.java).build()
        work.enqueue(reset)
        // getWorkInfoById can yield null before WorkManager records the request, hence the safe
        // call.
        waitFor { work.getWorkInfoById(reset.id).get()?.state == WorkInfo.State.SUCCEEDED }
        assertEquals(0, runBlocking { mru.getLaunchCountDaily(alpha.packageName) })
        assertEquals(2, runBlocking { mru.getLaunchCount(alpha.packageName) })
    }

    @Test
    fun aRemovedAppLeavesHomeAndItsLaunchCounts() {
        val alpha = installApp("com.example.alpha", "Alpha")
        val home = startHome().get()
        shownWithText(home.workspace, "Alpha").single().performClick()
        waitFor { runBlocking { mru.getLaunchCount(alpha.packageName) } == 1 }

        // The package is removed from the PackageManager before the broadcast, so the removal is
        // already in effect when the app receives it.
        shadowOf(app.packageManager).removeActivity(alpha)
        shadowOf(app.packageManager).removePackage(alpha.packageName)
        // The data is a "package:" URI holding the removed package name, the form that
        // Intent.ACTION_PACKAGE_REMOVED carries.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", alpha.packageName, null)))
        waitFor { runBlocking { mru.getLaunchCount(alpha.packageName) } == 0 }
        assertTrue(shownWithText(home.workspace, "Alpha").isEmpty())
    }

    @Test
    fun eachHomeGestureDoesWhatItsPreferenceSays() {
        // This is written before home starts, so the double tap is set from the first touch.
        Utilities.getPrefs(app).edit().putString("pref_workspace_gesture_double_tap", "web_search").commit()
        val home = startHome().get()
        // Swipe up has no gesture set: the launcher opens the drawer.
        swipe(home, 400f, 40f)
        assertTrue(home.isInState(LauncherState.ALL_APPS))
        // Back leaves the drawer, so the next swipe starts from the normal state.
        home.onBackPressed()
        // Swipe down opens search by default; the double tap opens it as set.
        swipe(home, 40f, 400f)
        // Search started by a gesture carries start_from = "gesture".
        assertEquals("gesture", shadowOf(home).nextStartedActivity.getStringExtra("start_from"))
        doubleTap(home)
        assertEquals("${app.packageName}.intent.action.SEARCH", shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun aGesturePreferenceChangedWhileHomeRunsTakesEffect() {
        Utilities.getPrefs(app).edit().putString("pref_workspace_gesture_up", "web_search").commit()
        val home = startHome().get()
        // A set swipe-up gesture wins over the drawer.
        swipe(home, 400f, 40f)
        // Home stays NORMAL, so the drawer did not open.
        assertTrue(home.isInState(LauncherState.NORMAL))
        assertEquals("gesture", shadowOf(home).nextStartedActivity.getStringExtra("start_from"))
        doubleTap(home)
        // With no double tap preference, nothing is started.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // This write happens while home runs. The next double tap is answered without restarting
        // home, so the preference is read again.
        Utilities.getPrefs(app).edit().putString("pref_workspace_gesture_double_tap", "web_search").commit()
        doubleTap(home)
        assertEquals("gesture", shadowOf(home).nextStartedActivity.getStringExtra("start_from"))
        // An unknown gesture id turns the gesture off.
        Utilities.getPrefs(app).edit().putString("pref_workspace_gesture_double_tap", "wave").commit()
        // "wave" names no gesture, so this tap must start nothing.
        doubleTap(home)
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theOpenAppDrawerGestureOpensTheDrawer() {
        val home = startHome().get()
        // No gesture preference names this config yet; its handler runs as every gesture's does.
        home.gestureController.value.triggerHandler(OpenAppDrawerConfig.INSTANCE.createHandler(home), false)
        // The state change is waited for rather than checked right away. The next line checks it
        // again once the wait has returned.
        waitFor { home.isInState(LauncherState.ALL_APPS) }
        assertTrue(home.isInState(LauncherState.ALL_APPS))
    }

    @Test
    fun searchBarSendsTheSearchAndVoiceIntents() {
        val home = startHome().get()
        // This is the bar in the hotseat, the position shown when no position preference is set
        // (see the next test).
        val bar = home.supportFragmentManager.findFragmentByTag("qsb_hotseat_view")!!.requireView()
        bar.performClick()
        // The started intent wraps the search intent in EXTRA_INTENT, so the test unwraps it
        // before reading the action and extras.
        val search = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${app.packageName}.intent.action.SEARCH", search.action)
        assertEquals("qsb_widget", search.getStringExtra("start_from_target"))
        assertTrue(search.getBooleanExtra("request_focus", false))
        bar.findViewById<View>(R.id.search_voice_btn)!!.performClick()
        val voice = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The voice button sends the same wrapped form with launch_voice_recognition set.
        assertTrue(voice.getBooleanExtra("launch_voice_recognition", false))
        // Nothing in the app answers the app button's PRIMARY action here: a toast says so.
        bar.findViewById<View>(R.id.search_app_btn)!!.performClick()
        assertEquals(app.getString(R.string.toast_activity_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSearchBarSitsWhereItsPositionPreferenceSays() {
        // This reports whether the bar fragment under a tag is shown. The cast gives access to the
        // launcher's support fragment manager.
        val bar = { home: Activity, tag: String ->
            (home as NewsLauncher).supportFragmentManager.findFragmentByTag(tag)!!.requireView().isShown
        }
        val inline = startHome().get()
        // By default the hotseat bar is shown and the top bar is hidden.
        assertEquals(listOf(false, true), listOf(bar(inline, "qsb_view"), bar(inline, "qsb_hotseat_view")))
        // The preference is written before a second home starts, so that home reads "top" at
        // startup.
        Utilities.getPrefs(app).edit().putString("pref_search_bar_position", "top").commit()
        val top = startHome().get()
        assertEquals(listOf(true, false), listOf(bar(top, "qsb_view"), bar(top, "qsb_hotseat_view")))
    }

    @Test
    fun homeHostsTheNewsClockWidgetAndAsksToBindIt() {
        // The system lists the app's clock widget provider.
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = ComponentName(app, NewsClockAppwidgetProvider::class.java)
            providerInfo = ActivityInfo().apply { applicationInfo = app.applicationInfo }
        })
        val home = startHome().get()
        // It is cast to ViewGroup so that its first child, the tappable widget area, can be
        // reached.
        val clock = home.supportFragmentManager.findFragmentByTag("clock_date_view")!!.requireView() as ViewGroup
        assertTrue(clock.isShown)
        // Binding needs the user's consent here: the widget asks for it when tapped.
        assertEquals(1, shownWithText(clock, app.getString(R.string.add_widget)).size)
        clock.getChildAt(0).performClick()
        // The bind request is started for a result, so it is read from the for-result queue, not
        // from nextStartedActivity.
        val bind = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.action)
        // The request names this app's clock provider, so the consent is asked for that widget
        // only.
        assertEquals(ComponentName(app, NewsClockAppwidgetProvider::class.java),
            bind.getParcelableExtra<ComponentName>(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER))
    }

    @Test
    fun swipingRightShowsTheMinusOnePageWithItsSections() {
        // This runs before home starts, so the page's ad and spacer rows can be inflated when the
        // page fills.
        HomeTestSupport.standInForOtherPartsBindings()
        val home = startHome().get()
        // x goes from 20 to 300, a rightward swipe that moves to the page before the first.
        swipeSideways(home, 20f, 300f)
        assertTrue(home.isOnCustomContent)
        val page = home.customContentView as CustomContentViewImpl
        assertTrue(page.isShown)
        // The page lists the weather and clock cards first; each section adds what its part returns.
        waitFor { page.adapter.items.any { it is MiniGamesEntryItem } }
        assertEquals(listOf(CurrentWeatherItem::class, ClockCardItem::class), page.adapter.items.take(2).map { it::class })
        // A child count above zero means the recycler has laid out rows, not only filled its
        // adapter.
        assertTrue(page.binding!!.ccvRecyclerView.childCount > 0)
        // The reverse swipe returns to the workspace and hides the page.
        swipeSideways(home, 300f, 20f)
        assertTrue(!home.isOnCustomContent && !page.isShown)
    }

    @Test
    fun tappingTheWeatherCardOpensTheWeatherScreenOverNewsOnTheCardsPlace() {
        val (home, page) = openMinusOnePage()
        // The card is clicked only after its weather has loaded. Idling then lets the recycler
        // bind row 0.
        waitFor { (page.adapter.items.firstOrNull() as? CurrentWeatherItem)?.weather != null }
        HomeTestSupport.idle()
        val place = (page.adapter.items.first() as CurrentWeatherItem).location!!
        // Row 0 holds the weather card, and its binding gives access to the clickable card view.
        val row = page.binding!!.ccvRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        (DataBindingUtil.getBinding<WeatherCardBinding>(row)!!).card.performClick()
        // The news screen is started before the weather screen, which sits over it (the shadow gives the newest first).
        val weather = shadowOf(home).nextStartedActivity
        val news = shadowOf(home).nextStartedActivity
        assertEquals(NewsMainActivity::class.java.name, news.component?.className)
        assertEquals(EetWeatherActivity::class.java.name, weather.component?.className)
        // Missing extras read as 0.0, so this fails unless the weather screen gets the card's own
        // coordinates.
        assertEquals(place.lat to place.lon, weather.getDoubleExtra("lat", 0.0) to weather.getDoubleExtra("lon", 0.0))
    }

    @Test
    fun theMinusOnePageListsSponsoredPostsAndATapOpensThePost() {
        val (home, page) = openMinusOnePage()
        waitFor { page.adapter.items.any { it is SponsoredPostItem } }
        // The first post sits under the section's header.
        val at = page.adapter.items.indexOfFirst { it is SponsoredPostItem }
        assertTrue(page.adapter.items[at - 1] is TopCardItem)
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the row
        // is scrolled into view and the looper idled first.
        page.binding!!.ccvRecyclerView.scrollToPosition(at)
        HomeTestSupport.idle()
        val row = page.binding!!.ccvRecyclerView.findViewHolderForAdapterPosition(at)!!.itemView
        assertEquals(1, shownWithText(row, "Ten quiet towns worth a weekend trip").size)
        row.performClick()
        val post = shadowOf(home).nextStartedActivity
        assertEquals(SponsoredPostActivity::class.java.name, post.component?.className)
        // The whole post travels as a parcelable extra. Its uid identifies which post was opened.
        assertEquals("p001", post.getParcelableExtra<SponsoredPost>("post")!!.uid)
    }

    @Test
    fun headlinesShortcutOpensTheNewsScreen() {
        // startShortcut puts the bare feature name in the intent's data, e.g.
        // Uri.parse("headlines").
        val shortcut = startShortcut("headlines")
        val news = shadowOf(shortcut).nextStartedActivity
        assertEquals(NewsMainActivity::class.java.name, news.component?.className)
        assertEquals("news_main", news.getStringExtra("news_compose_route"))
        // The shortcut activity finishes itself after forwarding.
        assertTrue(shortcut.isFinishing)
    }

    @Test
    fun appsShortcutOpensTheDrawerAndAnUnknownFeatureOpensNothing() {
        val controller = startHome()
        val allApps = shadowOf(startShortcut("apps")).nextStartedActivity
        // Resolving the forwarded intent through the PackageManager shows it targets the launcher,
        // even before it is delivered.
        assertEquals(NewsLauncher::class.java.name, app.packageManager.resolveActivity(allApps, 0)!!.activityInfo.name)
        // The shortcut's intent is handed to the running home, as the system would.
        controller.newIntent(allApps)
        assertTrue(controller.get().isInState(LauncherState.ALL_APPS))
        val unknown = startShortcut("no_such_feature")
        // An unknown feature starts nothing but still finishes the shortcut activity.
        assertEquals(null, shadowOf(unknown).nextStartedActivity)
        assertTrue(unknown.isFinishing)
    }

    @Test
    fun theBalloonPointsAtTheNewsIconOnTheSecondReturnFromTheNewsPage() {
        HomeTestSupport.standInForOtherPartsBindings()
        val home = startHome().get()
        val news = shownWithText(home.workspace, app.getString(R.string.news)).single()
        swipeSideways(home, 20f, 300f)
        swipeSideways(home, 300f, 20f)
        // After the first return from the page, no popup has been shown.
        assertEquals(null, shadowOf(app).latestPopupWindow)
        swipeSideways(home, 20f, 300f)
        swipeSideways(home, 300f, 20f)
        // After the second return a popup exists and is showing.
        val balloon = shadowOf(app).latestPopupWindow!!
        assertTrue(balloon.isShowing)
        assertEquals(app.getString(StringResources.balloon_text_news_main), (balloon.contentView as TextView).text)
        // It is shown once: the icon it points at is the News icon, and the flag stays set.
        assertTrue(news.isShown && PreferenceStore(app).get("balloon.shortcut.news_main", false))
    }

    @Test
    fun theFirstHomeShowsThreePromptsAndTheOverlayLeavesAfterTheLast() {
        // boot marks the overlay as shown, so this test clears the flag before starting home to
        // make the overlay appear.
        Utilities.getPrefs(app).edit().putBoolean("swipe_overlay_shown", false).commit()
        val home = startHome().get()
        val overlay = home.rootView.findViewWithTag<ViewGroup>("EetLauncherSwipeOverlayView")!!
        // The prompts circle the overlay's children in this order: 1, then 0, then 2.
        for (target in listOf(overlay.getChildAt(1), overlay.getChildAt(0), overlay.getChildAt(2))) {
            // The clock is moved on and the looper idled, so each prompt's delayed display has
            // happened before it is tapped.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            HomeTestSupport.idle()
            // A tap on the prompt's focal point, the target it circles, moves on to the next prompt.
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val x = at[0] + target.width / 2f
            // The target's centre in window coordinates, the space in which the prompt receives
            // its touches.
            val y = at[1] + target.height / 2f
            val down = SystemClock.uptimeMillis()
            // The newest view added to the decor view is taken as the current prompt.
            val prompt = (home.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
            prompt.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            // The down and up are 20 ms apart at the same spot, so they form one tap.
            prompt.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, y, 0))
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // A final advance and idle let the overlay's removal after the last prompt take place.
        HomeTestSupport.idle()
        assertEquals(null, home.rootView.findViewWithTag<View>("EetLauncherSwipeOverlayView"))
        // The flag is written back, so the overlay will not appear on the next start.
        assertTrue(Utilities.getPrefs(app).getBoolean("swipe_overlay_shown", false))
    }

    /**
     * The data URI carries only the feature name, and the explicit class keeps the intent on
     * NewsShortcutActivity whatever the URI is.
     */
    private fun startShortcut(type: String): Activity = Robolectric.buildActivity(
        NewsShortcutActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(type)).setClassName(app, NewsShortcutActivity::class.java.name),
    ).setup().get()

    /** The home screen swiped right to its minus-one page. */
    private fun openMinusOnePage(): Pair<NewsLauncher, CustomContentViewImpl> {
        // This runs before startHome, as in the minus-one page test.
        HomeTestSupport.standInForOtherPartsBindings()
        val home = startHome().get()
        swipeSideways(home, 20f, 300f)
        // The cast fails if the launcher's custom content is not this page type.
        return home to home.customContentView as CustomContentViewImpl
    }

    /**
     * A horizontal drag at y = 300: one down, five moves 10 ms apart and an up at 60 ms. From 20
     * to 300 the moves land at x = 76, 132, 188, 244 and 300.
     */
    private fun swipeSideways(home: Activity, fromX: Float, toX: Float) {
        val down = SystemClock.uptimeMillis()
        touch(home, MotionEvent.ACTION_DOWN, down, down, fromX, 300f)
        for (i in 1..5) touch(home, MotionEvent.ACTION_MOVE, down, down + i * 10, fromX + (toX - fromX) * i / 5, 300f)
        touch(home, MotionEvent.ACTION_UP, down, down + 60, toX, 300f)
    }

    private fun touch(home: Activity, action: Int, down: Long, time: Long, x: Float, y: Float) {
        // The looper is idled after every event, so touch handlers and posted work run before the
        // next event arrives.
        home.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0))
        HomeTestSupport.idle()
    }

    /**
     * A vertical drag at x = 160 with ten moves 10 ms apart and an up at 110 ms. From 400 to 40
     * each move steps 36 px: 364, 328 and so on down to 40.
     */
    private fun swipe(home: Activity, fromY: Float, toY: Float) {
        val down = SystemClock.uptimeMillis()
        touch(home, MotionEvent.ACTION_DOWN, down, down, 160f, fromY)
        for (i in 1..10) touch(home, MotionEvent.ACTION_MOVE, down, down + i * 10, 160f, fromY + (toY - fromY) * i / 10)
        touch(home, MotionEvent.ACTION_UP, down, down + 110, 160f, toY)
    }

    /** Two taps on an empty spot of the first page. */
    private fun doubleTap(home: Activity) {
        // Each tap is a down and an up 30 ms apart at (300, 300), and the clock moves 100 ms after
        // each, so the two taps land close enough to pair.
        for (tap in 0..1) {
            val down = SystemClock.uptimeMillis()
            touch(home, MotionEvent.ACTION_DOWN, down, down, 300f, 300f)
            touch(home, MotionEvent.ACTION_UP, down, down + 30, 300f, 300f)
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        }
        // A further 400 ms lets any delayed tap callback fall due before the final idle runs it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        HomeTestSupport.idle()
    }
}
