/*
 * Opens the news home in a tall 400x1600dp window and clicks an article title, then the first
 * clickable node near it. The title click must start a VIEW intent on the article link. The nearby
 * click must start a chooser that wraps a text intent with the same link. The share report is
 * found through the broadcast PendingIntent for ShareCompleteReceiver.
 */
package com.ralvolia.news.core.ui.navigation

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.ralvolia.core.analytics.receiver.ShareCompleteReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Reading an article from a list: a Custom Tab on its link; sharing: the chooser, reported back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsArticleTest {
    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun anArticleOpensInACustomTabAndSharesThroughTheChooser() {
        val screen = NewsScreen.open()
        screen.click("Coastal cities agree on a shared flood barrier plan")
        val tab = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse("https://harborledger.example/world/a101"), tab.data)

        // Index 0 is the first clickable node around the title, which is the card's share button.
        screen.clickNear("Coastal cities agree on a shared flood barrier plan", index = 0)
        val chooser = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://harborledger.example/world/a101", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The chooser reports the chosen app to ShareCompleteReceiver.
        val report = shadowOf(
            PendingIntent.getBroadcast(
                screen.activity, 0, Intent(screen.activity, ShareCompleteReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
            ),
        ).savedIntent
        // FLAG_NO_CREATE makes getBroadcast return only an existing PendingIntent, so the share
        // flow must already have registered one. Its saved intent is read back.
        assertEquals("news_article", report.getStringExtra("share_type"))
    }
}
