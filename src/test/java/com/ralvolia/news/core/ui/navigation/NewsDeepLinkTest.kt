package com.ralvolia.news.core.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.extensions.defaultPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** Starts the activity the manifest resolves [link] to and returns the intents it starts. */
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

    private fun onboarded() {
        app.defaultPrefs.edit().putBoolean("start.completed", true).putBoolean("welcome.completed", true).commit()
    }

    @Test
    fun aPushLinkOpensTrendingAndAnAppLinkOpensItsArticle() {
        val trending = follow("ospush://news/trending").single()
        assertEquals(NewsMainActivity::class.java.name, trending.component?.className)
        val screen = NewsScreen.open(trending)
        screen.waitForText("Trending news")
        // Only articles with a trending topic (climate, elections, AI) are listed.
        screen.waitForText("New battery chemistry doubles phone standby time")
        assertTrue("Central bank holds rates steady for a third month" !in screen.texts())

        onboarded()
        val article = follow("https://portal.example/ddl/article?id=a103").single()
        assertEquals("a103", article.getStringExtra("push_article_id"))
        val opened = NewsScreen.open(article)
        opened.waitUntil("the article to open") {
            shadowOf(opened.activity).peekNextStartedActivity()?.data == Uri.parse("https://pixelwire.example/technology/a103")
        }
    }
}
