/*
 * Runs each news worker once through WorkManager with runWork and inspects what it leaves behind:
 * the posted notification, the activity its tap starts, and what its actions record in the article
 * store. Tap intents are taken from the notification's PendingIntent and replayed on a trampoline
 * activity; action intents are sent, and their effect is awaited with idleUntil because the store
 * changes off the main thread. Several tests run a worker twice, so what one run records carries
 * into the next.
 */
package com.ralvolia.news.core

import android.app.Notification
import android.content.Intent
import androidx.work.WorkInfo
import app.extensions.defaultPrefs
import app.flow.PreferenceStore
import com.ralvolia.core.notifications.NotificationTrampoline
import com.ralvolia.news.core.notification.NewsNotificationTrampoline
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import com.ralvolia.news.core.work.DatabaseCleanupWorker
import com.ralvolia.news.core.work.MorningBriefNotificationWorker
import com.ralvolia.news.core.work.PreferredSourcesNotificationWorker
import com.ralvolia.news.core.work.TopStoriesNotificationWorker
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news notifications NewsLauncherApp schedules, run by its WorkManager; their taps and actions. */
@RunWith(RobolectricTestRunner::class)
class NewsNotificationsTest {
    @Before
    fun start() = startApp()

    /**
     * EXTRA_TEXT is a CharSequence, so the text reader turns it into a String.
     */
    private val Notification.title get() = extras.getString(Notification.EXTRA_TITLE)
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * Finds the one action with this exact title; fails if there are none or several.
     */
    private fun Notification.action(title: String) = actions.single { it.title == title }.actionIntent
    /**
     * A getter, so Koin is asked on each use, after start() has set it up.
     */
    private val articles get() = koin<ArticleStateUseCase>()
    /**
     * Titles of the bookmarked articles as the store holds them now.
     */
    private fun saved() = runBlocking { articles.getBookmarkedArticles() }.map { it.title }

    @Test
    fun preferredSourceWorkerPostsAFreshArticleOfAFollowedSource() {
        // As the onboarding's source page does.
        runBlocking { koin<SourcePreferencesUseCase>().repository.followSource("src-harbor", "Harbor Ledger", null) }
        // With a followed source in place, the notification's title is the source name and its
        // text the headline.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(PreferredSourcesNotificationWorker::class.java))
        val posted = notifications.single()
        assertEquals("Harbor Ledger", posted.title)
        assertEquals("Coastal cities agree on a shared flood barrier plan", posted.text)
        // EXTRA_PICTURE is present only when the notification uses a big-picture style.
        assertTrue(posted.extras.containsKey(Notification.EXTRA_PICTURE))

        // A tap opens the news with the article.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(NotificationTrampoline::class.java, tap).setup().get()
        // This generic trampoline starts the news screen with the link as an extra, not a VIEW of
        // it.
        val opened = shadowOf(trampoline).nextStartedActivity
        assertEquals(NewsMainActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getStringExtra("article_link")!!.endsWith("/world/a101"))
        // The trampoline finishes once it has forwarded the tap.
        assertTrue(trampoline.isFinishing)

        posted.action("Save").send()
        // The Save action writes the bookmark asynchronously, hence the wait.
        idleUntil { saved().isNotEmpty() }
        // Exactly one article is saved: the one posted.
        assertEquals(listOf(posted.text), saved())
    }

    @Test
    fun topStoriesWorkerPostsEachStoryOnceAndItsTapOpensTheArticle() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(TopStoriesNotificationWorker::class.java))
        val first = notifications.single()
        assertEquals("Harbor Ledger", first.title)
        assertEquals("Coastal cities agree on a shared flood barrier plan", first.text)

        val tap = shadowOf(first.contentIntent).savedIntent
        // Top stories use the news trampoline, which starts a VIEW of the link first and the news
        // screen second.
        val trampoline = Robolectric.buildActivity(NewsNotificationTrampoline::class.java, tap).setup().get()
        // The news, and the article on top of it.
        val opened = generateSequence { shadowOf(trampoline).nextStartedActivity }.toList()
        assertEquals(Intent.ACTION_VIEW, opened[0].action)
        assertTrue(opened[0].dataString!!.endsWith("/world/a101"))
        assertEquals(NewsMainActivity::class.java.name, opened[1].component?.className)

        // The next run takes the next story: the first one is recorded as notified.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(TopStoriesNotificationWorker::class.java))
        // After the second run single() still finds one notification, and it carries the next
        // story.
        assertEquals("Central bank holds rates steady for a third month", notifications.single().text)
    }

    @Test
    fun morningBriefWorkerPostsTheTopStoryOnceAndDismissTakesItAway() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(MorningBriefNotificationWorker::class.java))
        val posted = notifications.single()
        assertEquals("Coastal cities agree on a shared flood barrier plan", posted.text)

        // Dismiss removes the notification and records the story as seen.
        posted.action("Dismiss").send()
        idleUntil { notifications.isEmpty() }
        // The seen URLs hold exactly that article.
        assertTrue(runBlocking { articles.repository.getSeenArticleUrls() }.single().endsWith("/world/a101"))
        // A story once posted is not brought up again.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(MorningBriefNotificationWorker::class.java))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun databaseCleanupForgetsReadAndSeenArticlesButKeepsTheSavedOnes() {
        // The first article is saved; the second is hidden and deleted, which leaves it in the
        // store's records.
        val (first, second) = runBlocking { koin<FilteredArticlesUseCase>().getTopStories(2) }
        runBlocking {
            articles.saveArticle(first)
            articles.hideArticle(second)
            articles.deleteArticle(second)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(DatabaseCleanupWorker::class.java))
        runBlocking {
            // After cleanup both the seen and the read sets are empty.
            assertTrue(articles.repository.getSeenArticleUrls().isEmpty())
            assertTrue(articles.repository.getReadArticleUrls().isEmpty())
        }
        // The saved article survives, matched by title.
        assertEquals(listOf(first.title), saved())
    }

    @Test
    fun workersPostNothingBeforeTheIntroOutsideTheDayOrWhenTurnedOff() {
        // Both workers must still end SUCCEEDED when they post nothing, so holding back is never a
        // failed run.
        fun postsAnything(): Boolean {
            for (worker in listOf(TopStoriesNotificationWorker::class.java, MorningBriefNotificationWorker::class.java)) {
                assertEquals(WorkInfo.State.SUCCEEDED, runWork(worker))
            }
            return notifications.isNotEmpty()
        }
        // At 23:00 local time neither worker posts.
        setLocalHour(23)
        assertTrue(!postsAnything())
        setLocalHour(8)
        // Back at 8:00 with the morning brief off, the top-stories worker must also post nothing.
        PreferenceStore(app).put("news_pref_morning_brief_notif_enabled", false, commit = true)
        assertTrue(!postsAnything())
        PreferenceStore(app).put("news_pref_morning_brief_notif_enabled", true, commit = true)
        // Brief on again, but the intro is marked unfinished, and the workers stay silent.
        app.defaultPrefs.edit().putBoolean("start.completed", false).commit()
        assertTrue(!postsAnything())
    }
}
