/*
 * Launches the games feature the way its action card does and inspects which intent
 * GamesLauncherActivity starts next. Without the games app installed, it hands off to the Play
 * Store with a referrer naming this app. With the is_deeplink extra, it opens the web games page
 * instead. The last test has no assertion: it passes only if destroying the activity does not
 * throw when no custom tabs service can be bound and unbinding an unbound connection throws.
 */
package com.ralvolia.feature.games

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.feature.games.action.DailyGamesActionCardProvider
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Daily games, from its action card: the games feature (APP_FEATURE "games") and where it leads. */
@RunWith(RobolectricTestRunner::class)
class GamesLauncherTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startManifestProviders(app)

    /** The card resolves the games feature; GamesLauncherActivity runs and the intent it starts is returned. */
    private fun openGames(extras: Intent.() -> Unit = {}): Intent {
        DailyGamesActionCardProvider().onCardClicked(app)
        // nextStartedActivity takes the card's intent off the queue; extras let a test mark that
        // intent before the launcher activity reads it.
        val feature = shadowOf(app).nextStartedActivity.apply(extras)
        assertEquals(GamesLauncherActivity::class.java.name, feature.component?.className)
        val activity: Activity = Robolectric.buildActivity(GamesLauncherActivity::class.java, feature).setup().get()
        // Idling lets any work the activity posted to the main looper start its intent before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The next intent may be started from the activity or from the application context, so
        // both queues are checked, with the activity's taking precedence.
        return shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    @Test
    fun withoutTheGamesAppTheCardOpensTheStoreInstallPage() {
        val store = openGames()
        assertEquals("com.android.vending", store.`package`)
        // The referrer is URL-encoded inside the query: %3D and %26 are = and &, so utm_source and
        // utm_medium stay inside one parameter.
        assertTrue(store.dataString!!.startsWith(
            "https://play.google.com/d?id=com.ralvolia.kmp.minigames&referrer=utm_source%3D${app.packageName}%26utm_medium%3D"))
    }

    @Test
    fun aDeepLinkOpensTheWebGamesPage() {
        val web = openGames { putExtra("is_deeplink", true) }
        assertEquals("https://games.example/games/daily-games?source=app", web.dataString)
    }

    @Test
    fun withoutACustomTabsServiceTheWebGamesPageClosesWithoutUnbinding() {
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // As the platform does for a connection it never bound.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        DailyGamesActionCardProvider().onCardClicked(app)
        val feature = shadowOf(app).nextStartedActivity.apply { putExtra("is_deeplink", true) }
        val controller = Robolectric.buildActivity(GamesLauncherActivity::class.java, feature).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Destroying the activity is the whole check; an exception from unbinding would fail the
        // test.
        controller.destroy()
    }
}
