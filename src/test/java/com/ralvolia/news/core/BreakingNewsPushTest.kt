/*
 * Feeds data messages into the app as the platform does and checks what comes out: a notification,
 * work queued for the breaking-news handler, or activities started on a tap. deliver() finds the
 * messaging service through the manifest's MESSAGING_EVENT filter, builds it with Robolectric and
 * hands it a RECEIVE intent whose extras are the data pairs, so the app's own reading of from,
 * title, text, url and imageUrl is exercised. Posting happens off the main thread, so tests wait
 * with idleUntil on the notification list or the worker's WorkInfo instead of asserting at once.
 */
package com.ralvolia.news.core

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.ralvolia.core.notifications.NotificationTrampoline
import com.ralvolia.news.core.push.BreakingNewsPushHandler
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import com.ralvolia.news.launcher.NewsLauncher
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Breaking news pushed to the FCM topic: the messaging service named in the manifest, its topic handler and worker. */
@RunWith(RobolectricTestRunner::class)
class BreakingNewsPushTest {
    /**
     * Each test starts the app afresh before deliver() can reach the service.
     */
    @Before
    fun start() = startApp()

    /**
     * Lazy, so the use case is asked only after start() has set up Koin; single() fails unless
     * exactly one story comes back.
     */
    private val article by lazy { runBlocking { koin<FilteredArticlesUseCase>().getTopStories(1) }.single() }

    /** A message as FCM hands it to the app: a received message, to the service the manifest names for FCM events. */
    private fun deliver(vararg data: Pair<String, String>) {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails if no service or more than one in this package answers the event.
        val name = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtras(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
        // Class.forName yields Class<*>, hence the unchecked cast; create() runs the service's
        // onCreate before the message is handed over.
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>, message).create().get()
        (service as FirebaseMessagingService).handleIntent(message)
    }

    @Test
    fun breakingNewsMessagePostsANotificationWhoseTapOpensTheArticle() {
        // from names the topic; each test uses its own message id.
        deliver(
            "from" to "/topics/breaking_news", "google.message_id" to "m1",
            "title" to "Breaking", "text" to article.title, "url" to article.link, "imageUrl" to article.imageUrl!!,
        )
        // The notification is posted asynchronously, so the test polls for it.
        idleUntil { notifications.isNotEmpty() }
        val posted = notifications.single()
        assertEquals("Breaking", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(article.title, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // savedIntent is the intent inside the content PendingIntent; it is replayed on the
        // trampoline activity instead of being sent.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(NotificationTrampoline::class.java, tap).setup().get()
        // The news, and the article on top of it.
        val opened = generateSequence { shadowOf(trampoline).nextStartedActivity }.toList()
        // Two starts in order: a VIEW of the link, then the news screen by component, with no
        // action.
        assertEquals(listOf(Intent.ACTION_VIEW, null), opened.map { it.action })
        assertEquals(article.link, opened[0].dataString)
        assertEquals(NewsMainActivity::class.java.name, opened[1].component?.className)
    }

    @Test
    fun breakingNewsMessageWithTextButNoTitlePostsTheText() {
        // No title here; the handler's work must still succeed and post the text.
        deliver("from" to "/topics/breaking_news", "google.message_id" to "m3", "text" to article.title, "url" to article.link)
        val workManager = WorkManager.getInstance(app)
        // WorkManager tags each request with its worker's class name, so this tag finds the
        // handler's work.
        val tag = BreakingNewsPushHandler.Worker::class.java.name
        // singleOrNull keeps the wait going while nothing is queued yet.
        idleUntil { workManager.getWorkInfosByTag(tag).get().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag(tag).get().single().state)
        assertEquals(article.title, notifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun messagesWithoutTextOnOtherTopicsOrWithNotificationsOffPostNothing() {
        deliver("from" to "/topics/breaking_news", "google.message_id" to "e1", "url" to article.link)
        deliver("from" to "/topics/sports", "google.message_id" to "e2", "title" to "T", "text" to "X", "url" to article.link)
        // Denied only now, so the first two messages are refused for their own reasons.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver("from" to "/topics/breaking_news", "google.message_id" to "e3", "title" to "T", "text" to "X", "url" to article.link)
        val work = WorkManager.getInstance(app).getWorkInfosByTag(BreakingNewsPushHandler.Worker::class.java.name).get()
        // Refused messages queue no work at all.
        assertTrue(work.isEmpty())
    }

    @Test
    fun breakingNewsPushInTheLaunchIntentOpensTheArticleOverTheNews() {
        // The same push data arrives as extras on a home launch intent, not through the service.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
            .putExtra("from", "/topics/breaking_news").putExtra("google.message_id", "m2").putExtra("url", article.link)
        // Only create() runs, so the article and the news must be started from onCreate.
        val home = Robolectric.buildActivity(NewsLauncher::class.java, launch).create().get()
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        // Only the ends of the started list are checked: the article view somewhere in it, the
        // news screen last.
        assertEquals(article.link, opened.first { it.action == Intent.ACTION_VIEW }.dataString)
        assertEquals(NewsMainActivity::class.java.name, opened.last().component?.className)
    }
}
