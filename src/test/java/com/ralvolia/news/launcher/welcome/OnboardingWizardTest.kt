package com.ralvolia.news.launcher.welcome

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.extensions.defaultPrefs
import com.bumptech.glide.d_2
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup.WidgetPopupActivity
import com.ralvolia.launcher3.startup.StartupActivity
import com.ralvolia.news.launcher.NewsDigitalAssetLinkHandler
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowServiceManager

/** Job 2: the onboarding wizard that the intro opens, up to home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingWizardTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The wizard as on a new install: the launcher icon's start screen came first (and with it the
     * ads consent), then the intro's "Get started" opened the wizard.
     */
    private fun openWizard(): ActivityController<NewsOnboardingActivity> {
        startApp(app)
        val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        Robolectric.buildActivity(StartupActivity::class.java, icon).setup()
        for (i in 0 until 100) {
            if (AdConsentChecker.isInitialized) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        app.defaultPrefs.edit().putBoolean("start.completed", true).commit()
        val intent = Intent("${app.packageName}.intent.action.WELCOME_WIZARD").setPackage(app.packageName)
            .putExtra("extra_auto_trigger_sad", true)
        return Robolectric.buildActivity(NewsOnboardingActivity::class.java, intent).setup()
    }

    private fun NewsOnboardingActivity.pageId() = viewModel.pages.value[viewModel.currentPage.value].id

    /** Clicks the node showing [text] on the page in view (the pager keeps its neighbours composed). */
    private fun ComposeTestRule.clickShown(text: String) {
        val nodes = onAllNodesWithText(text)
        val width = onRoot().fetchSemanticsNode().size.width
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width > 0f && it.boundsInRoot.left in 0f..width.toFloat() }].performClick()
        settle()
    }

    private fun settle() {
        compose.mainClock.advanceTimeBy(2_000)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** Answers the permission dialog the page opened, as the system's permission screen does. */
    private fun NewsOnboardingActivity.answerPermission(permission: String, granted: Boolean) {
        val dialog = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(permission, dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.single())
        if (granted) shadowOf(app).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(this).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        settle()
    }

    @Test
    fun theWizardWalksItsPagesAndEndsOnHome() {
        // The home screen here can pin widgets, so the search-widget prompt comes last.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        // This phone has no credential service: Credential Manager finds no provider to sign in with.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val wizard = openWizard().get()
        settle()
        assertEquals(listOf("notification_screen", "location_screen", "preferred_sources", "finish_screen"),
            wizard.viewModel.pages.value.map { it.id })
        // The welcome app-open ad is asked for (the ads stand-in answers no fill, so the end goes
        // straight home).
        assertEquals(wizard.getString(ads.R.string.admob_app_open_welcome), AppOpenAdController.instance?.adUnitId)

        compose.clickShown("Continue")
        wizard.answerPermission(Manifest.permission.POST_NOTIFICATIONS, granted = true)
        assertEquals("location_screen", wizard.pageId())
        compose.clickShown("Continue")
        wizard.answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, granted = false)
        assertEquals("preferred_sources", wizard.pageId())

        // The popular sources come ticked; two more make the five the page asks for.
        compose.clickShown("Continue")
        assertEquals("preferred_sources", wizard.pageId())
        compose.onNodeWithText("Select at least 5 sources").assertExists()
        compose.mainClock.advanceTimeBy(5_000)
        compose.onNodeWithText("Quarry Post").performScrollTo().performClick()
        compose.onNodeWithText("Pixel Wire").performScrollTo().performClick()
        compose.clickShown("Continue")
        assertEquals("finish_screen", wizard.pageId())
        // The saves run in the background; the page does not wait for them.
        val chosen = setOf("src-harbor", "src-northline", "src-tidewater", "src-quarry", "src-pixel")
        val sources = GlobalContext.get().get<SourcePreferencesUseCase>()
        var stored = emptySet<String>()
        for (i in 0 until 50) {
            stored = runBlocking { sources.getPreferredSources() }.map { it.id }.toSet()
            if (stored == chosen) break
            Thread.sleep(100)
        }
        assertEquals(chosen, stored)

        // Google sign-in finds no credential here; onboarding completes all the same.
        compose.clickShown("Done")
        for (i in 0 until 30) { if (wizard.isFinishing) break; Thread.sleep(100); settle() }
        assertTrue(wizard.isFinishing)
        assertTrue(app.defaultPrefs.getBoolean("welcome.completed", false))
        // One task stack: home at the bottom, the news screen on it, the search-widget prompt on top.
        val (home, news, prompt) = generateSequence { shadowOf(wizard).nextStartedActivity }.toList().take(3).reversed()
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, home.`package`)
        assertEquals(NewsMainActivity::class.java.name, news.component?.className)
        assertEquals(WidgetPopupActivity::class.java.name, prompt.component?.className)

        // Started again, the app goes straight home.
        val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val again = Robolectric.buildActivity(StartupActivity::class.java, icon).setup().get()
        assertTrue(shadowOf(again).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    /** A phone whose default home is another launcher: the home role can be asked for. */
    private fun anotherHomeIsDefault() {
        val other = ComponentName("org.example.home", "org.example.home.Home")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        @Suppress("DEPRECATION")
        app.packageManager.addPreferredActivity(IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }, 0, null, other)
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
    }

    @Test
    fun theSetAsDefaultPageAsksForTheHomeRoleUntilTheAppHoldsIt() {
        anotherHomeIsDefault()
        val controller = openWizard()
        val wizard = controller.get()
        assertEquals("sad_screen", wizard.pageId())
        // The intro's first pass asks at once.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(wizard).nextStartedActivityForResult.intent.action)

        // Back without choosing: the page asks the user to try again.
        controller.pause().resume()
        settle()
        assertEquals("try_again_sad_screen", wizard.pageId())

        // The app became the default home: the page is gone and the wizard goes on.
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_HOME)
        controller.pause().resume()
        settle()
        assertEquals("notification_screen", wizard.pageId())
    }

    @Test
    fun aNewIntentWithTheAutoTriggerAsksForTheHomeRoleAgain() {
        anotherHomeIsDefault()
        val controller = openWizard()
        val wizard = controller.get()
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(wizard).nextStartedActivityForResult.intent.action)
        // The first request was more than a minute ago, so another one may be made.
        wizard.roleHelper.lastRequestTime -= 61_000
        // As the platform delivers it to a running activity: paused, the new intent, then resumed.
        controller.pause().newIntent(Intent("${app.packageName}.intent.action.WELCOME_WIZARD").setPackage(app.packageName)
            .putExtra("extra_auto_trigger_sad", true)).resume()
        settle()
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(wizard).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun pressingHomeLeavesTheWizardAndCompletesItOnlyForTheDefaultHome() {
        // Here the app is the only home app, so it is the default one.
        val first = openWizard()
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.get().isFinishing)
        assertTrue(app.defaultPrefs.getBoolean("welcome.completed", false))
        first.pause().stop().destroy()

        app.defaultPrefs.edit().remove("welcome.completed").commit()
        anotherHomeIsDefault()
        val wizard = openWizard().get()
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wizard.isFinishing)
        assertFalse(app.defaultPrefs.getBoolean("welcome.completed", false))
    }

    @Test
    fun aWizardAlreadyDoneGoesHomeAndOpensTheLinkKeptForAfterIt() {
        startApp(app)
        // A link kept for after the first run, as the app-link handler keeps one that comes before.
        val kept = d_2.K(app)
        kept.put("deferred_deeplink_provider", "news_digital_asset_link", commit = true)
        kept.put("deferred_deeplink_uri", "https://portal.example/ddl/article?id=a101", commit = true)
        app.defaultPrefs.edit().putBoolean("welcome.completed", true).commit()

        val wizard = Robolectric.buildActivity(NewsOnboardingActivity::class.java).setup().get()
        assertTrue(wizard.isFinishing)
        assertTrue(wizard.viewModel.pages.value.isEmpty())
        val (home, link) = generateSequence { shadowOf(wizard).nextStartedActivity }.toList().reversed()
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(NewsDigitalAssetLinkHandler::class.java.name, link.component?.className)
        assertEquals("https://portal.example/ddl/article?id=a101", link.dataString)
        assertNull(kept["deferred_deeplink_uri", null as String?])
    }
}
