/*
 * Posts at most one top-stories notification per run, and returns success on every path so the
 * work manager never retries. doWork first runs its skip checks in order: the i_2.B check, the
 * hour window, the system notification permission and the user's preference. It then picks an
 * article and its bitmap, posting from the followed sources if they give one and from the top
 * stories otherwise. Once an article is found, it creates the channel and posts the notification.
 * Last, it writes a record keyed by the article link and logs a "notification_posted" analytics
 * event.
 */
package com.ralvolia.news.core.work

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cache.queries.DatabaseTask
import app.cache.queries.NotificationRecordDao_Impl
import app.extensions.areNotificationsAllowed
import app.extensions.isDebuggable
import app.flow.PreferenceStore
import app.resources2.StringResources
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.core.notification.addArticleActions
import com.ralvolia.news.core.notification.setArticleTap
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.util.NotificationUtils
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.ktor.util.pipeline.i_2
import notificationdb.NotificationRecordDao
import java.util.Calendar
import timber.log.Timber

/**
 * The periodic "top stories" (morning briefing) notification: one article with a picture, taken
 * from the followed sources first and from the top stories otherwise, that was never notified
 * before. Each notified article is recorded in the notification records database. A tap opens the
 * article; its actions save or dismiss it.
 */
class TopStoriesNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val filteredArticlesUseCase: FilteredArticlesUseCase,
    val sourcePreferencesUseCase: SourcePreferencesUseCase,
    val notificationRecordDao: NotificationRecordDao,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("doWork: running top stories worker")
        // Every skip returns success so no retry is requested; the next run checks again.
        if (!i_2.B(applicationContext)) {
            Timber.d("doWork: not running, terms not accepted")
            return Result.success()
        }
        // The hour comes from the device's local time. The window is 8 through 21: at 7:59 the
        // hour is 7 and the run skips, at 21:30 it runs, and at 22:00 it skips. Debuggable builds
        // post outside the window and log a warning.
        val hourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        if (hourOfDay < 8 || hourOfDay >= 22) {
            if (!applicationContext.isDebuggable()) {
                Timber.d("doWork: not running, outside of notification window")
                return Result.success()
            } else {
                Timber.w("doWork: running, outside of notification window")
            }
        }
        if (!applicationContext.areNotificationsAllowed()) {
            Timber.d("doWork: not running, notifications are disabled")
            return Result.success()
        }
        // The key defaults to true, so a user who never touched the setting still gets the
        // notification.
        if (!PreferenceStore(applicationContext)["news_pref_morning_brief_notif_enabled", true]) {
            Timber.d("doWork: not running, top stories notifications are disabled by user")
            return Result.success()
        }
        // The top stories are queried only when the followed sources give null. The run block's
        // return leaves doWork itself, so no later step runs without an article.
        val (article, bitmap) = retrieveFromPreferredSources() ?: retrieveFromTopStories() ?: run {
            Timber.d("doWork: not running, no suitable article found")
            return Result.success()
        }
        // The notification title is the article's source name, and the body is the article's
        // trimmed title.
        val spec = NotificationSpec(article.source.name, article, bitmap)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Running this on every post is harmless, because re-creating an existing channel id
        // updates only its name and description and keeps the user's own channel settings.
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(applicationContext.getString(StringResources.news_notification_channel_name_top_stories))
            .setDescription(applicationContext.getString(StringResources.news_notification_channel_desc_top_stories))
            .setShowBadge(true)
            .build()
        notificationManager.createNotificationChannel(channel)
        // The fixed NOTIFICATION_ID means a new briefing replaces any earlier one still on screen.
        // The tap and the article actions are attached to the builder before build().
        notificationManager.notify(
            NOTIFICATION_ID,
            NotificationUtils.buildNotification(
                applicationContext,
                CHANNEL_ID,
                null,
                spec.largeIcon,
                spec.contentTitle,
                spec.article.getTrimmedTitle(),
                NewsIntents.createMainIntent(applicationContext, spec.article.link),
                NOTIFICATION_ID,
            ).setArticleTap(applicationContext, CHANNEL_ID, NOTIFICATION_ID, spec.article)
                .addArticleActions(applicationContext, CHANNEL_ID, NOTIFICATION_ID, spec.article)
                .build()
        )
        // The record keeps the article from being notified again.
        performSuspending(
            (notificationRecordDao as NotificationRecordDao_Impl).database,
            false,
            true,
            DatabaseTask(spec.article.link, 0)
        )
        // The hour of the run goes to the logger along with the notification id and the article,
        // and the map is handed to it before the event is logged.
        val params = mutableMapOf<String, Any>()
        ArticleAnalyticsLogger(NOTIFICATION_ID, spec.article, hourOfDay)(params)
        AnalyticsManager.logEvent("notification_posted", params)
        return Result.success()
    }

    companion object {
        /**
         * The channel id must not change, or users would see a second top-stories channel and lose
         * the settings they made on the old one.
         */
        private const val CHANNEL_ID = "top_stories"
        private const val NOTIFICATION_ID = 10000
    }
}
