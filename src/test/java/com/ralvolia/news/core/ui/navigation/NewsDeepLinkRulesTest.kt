package com.ralvolia.news.core.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.extensions.defaultPrefs
import app.flow.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the link handlers route what they do not open at once. */
@RunWith(RobolectricTestRunner::class)
class NewsDeepLinkRulesTest {
    private val app get() = NewsScreen.app

    @Before
    fun setUp() = NewsScreen.boot()

    private fun follow(link: String): List<Intent> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, view).setup().get()
        val started = mutableListOf<Intent>()
        NewsScreen(activity).waitUntil("the link to be routed") {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.isNotEmpty()
        }
        return started
    }

    @Test
    fun anUnknownPushLinkFallsBackToTheLaunchScreen() {
        val started = follow("ospush://news/weather").single()
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER))
    }

    @Test
    fun beforeOnboardingAnAppLinkIsKeptAndLaterOffersTheArticle() {
        val link = "https://portal.example/ddl/article?id=a103"
        val welcome = follow(link).single()
        assertEquals("${app.packageName}.intent.action.WELCOME", welcome.action)
        val stored = PreferenceStore(app).preferences.getString("deferred_deeplink_uri", null)
        assertEquals("$link&deferred=true", stored)

        // The onboarding replays the kept link once it is done: the article is offered, not opened.
        app.defaultPrefs.edit().putBoolean("start.completed", true).putBoolean("welcome.completed", true).commit()
        val started = follow(stored!!).single()
        assertEquals("a103", started.getStringExtra("ddl_article_id"))
    }
}
