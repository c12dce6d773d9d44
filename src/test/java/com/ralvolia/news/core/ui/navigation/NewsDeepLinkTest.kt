/*
 * Follows a push link and an app link through the manifest, then opens the intents they route to.
 * The push link must open NewsMainActivity on trending news. The app link is followed only after
 * onboarded() sets the two flags. It must carry the article id, and opening it must in turn start
 * a VIEW intent on the article's own URL.
 */
package com.ralvolia.news.core.ui.navigation

import android.net.Uri
import app.extensions.defaultPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The news links, sent as a phone would (a VIEW intent resolved through the manifest): push links
 * (ospush://news/...) through DeeplinkActivity, app links (https://portal.example/...) through
 * NewsDigitalAssetLinkHandler.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsDeepLinkTest {
    private val app get() = NewsScreen.app

    @Before
    fun setUp() = NewsScreen.boot()

    private fun onboarded() {
        // commit() is synchronous, so the next follow sees both flags.
        app.defaultPrefs.edit().putBoolean("start.completed", true).putBoolean("welcome.completed", true).commit()
    }

    @Test
    fun aPushLinkOpensTrendingAndAnAppLinkOpensItsArticle() {
        val trending = NewsScreen.follow("ospush://news/trending").single()
        assertEquals(NewsMainActivity::class.java.name, trending.component?.className)
        val screen = NewsScreen.open(trending)
        screen.waitForText("Trending news")
        // Only articles with a trending topic (climate, elections, AI) are listed.
        screen.waitForText("New battery chemistry doubles phone standby time")
        assertTrue("Central bank holds rates steady for a third month" !in screen.texts())

        onboarded()
        val article = NewsScreen.follow("https://portal.example/ddl/article?id=a103").single()
        // The id arrives as push_article_id here, not as the ddl_article_id a replayed deferred
        // link carries.
        assertEquals("a103", article.getStringExtra("push_article_id"))
        val opened = NewsScreen.open(article)
        // peekNextStartedActivity leaves the intent queued, so polling it until the article opens
        // drops nothing.
        opened.waitUntil("the article to open") {
            shadowOf(opened.activity).peekNextStartedActivity()?.data == Uri.parse("https://pixelwire.example/technology/a103")
        }
    }
}
