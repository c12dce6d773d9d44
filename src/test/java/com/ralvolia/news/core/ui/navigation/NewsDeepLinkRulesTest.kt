/*
 * Follows links through NewsScreen.follow and checks where they are routed when they do not open
 * content directly. An unknown push path leads to a launcher intent. An app link followed before
 * onboarding leads to the welcome action, and the link is kept with deferred=true added.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.Intent
import app.extensions.defaultPrefs
import app.flow.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the link handlers route what they do not open at once. */
@RunWith(RobolectricTestRunner::class)
class NewsDeepLinkRulesTest {
    private val app get() = NewsScreen.app

    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun anUnknownPushLinkFallsBackToTheLaunchScreen() {
        val started = NewsScreen.follow("ospush://news/weather").single()
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER))
    }

    @Test
    fun beforeOnboardingAnAppLinkIsKeptAndLaterOffersTheArticle() {
        val link = "https://portal.example/ddl/article?id=a103"
        val welcome = NewsScreen.follow(link).single()
        assertEquals("${app.packageName}.intent.action.WELCOME", welcome.action)
        val stored = PreferenceStore(app).preferences.getString("deferred_deeplink_uri", null)
        // The link already has a query, so "…?id=a103" is stored as "…?id=a103&deferred=true".
        assertEquals("$link&deferred=true", stored)

        // The onboarding replays the kept link once it is done: the article is offered, not opened.
        app.defaultPrefs.edit().putBoolean("start.completed", true).putBoolean("welcome.completed", true).commit()
        val started = NewsScreen.follow(stored!!).single()
        assertEquals("a103", started.getStringExtra("ddl_article_id"))
    }
}
