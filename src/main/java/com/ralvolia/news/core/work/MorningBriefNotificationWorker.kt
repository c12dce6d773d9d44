/*
 * Runs as a WorkManager CoroutineWorker that posts at most one notification per run. doWork checks
 * four gates in order and stops at the first that fails. It then filters the top stories against
 * the read and seen URLs, creates the channel, posts the notification and finally hides the chosen
 * article through ArticleStateUseCase.
 */
package com.ralvolia.news.core.work

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.extensions.areNotificationsAllowed
import app.extensions.isDebuggable
import app.flow.PreferenceStore
import app.resources2.StringResources
import com.ralvolia.news.core.notification.addArticleActions
import com.ralvolia.news.core.notification.setArticleTap
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.util.NotificationUtils
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.ktor.util.pipeline.i_2
import java.util.Calendar
import timber.log.Timber

/**
 * The morning briefing notification ("news_pref_morning_brief_notif_enabled"): the first top story
 * with a picture that the user has neither read nor seen, on the top stories channel. It takes the
 * same use cases as [PreferredSourcesNotificationWorker] and hides the notified article the same way.
 */
class MorningBriefNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val filteredArticles: FilteredArticlesUseCase,
    private val manageArticle: ArticleStateUseCase,
    private val manageSource: SourcePreferencesUseCase,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Every early exit returns Result.success(), so WorkManager treats the run as finished and
     * does not retry it.
     */
    override suspend fun doWork(): Result {
        Timber.d("doWork: running morning brief worker")
        if (!i_2.B(applicationContext)) {
            Timber.d("doWork: not running, terms not accepted")
            return Result.success()
        }
        // This is the local wall-clock hour, from 0 to 23.
        val hours = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // Posts only from 8:00 to 21:59: hour 7 or hour 22 stops here, while hour 21 passes.
        // Debuggable builds skip this window.
        if ((hours < 8 || hours >= 22) && !applicationContext.isDebuggable()) {
            Timber.d("doWork: not running, outside of notification window")
            return Result.success()
        }
        if (!applicationContext.areNotificationsAllowed()) {
            Timber.d("doWork: not running, notifications are disabled")
            return Result.success()
        }
        // A missing preference reads as true, so the brief stays on until the user turns it off.
        if (!PreferenceStore(applicationContext).get("news_pref_morning_brief_notif_enabled", true)) {
            Timber.d("doWork: not running, morning brief notifications are disabled by user")
            return Result.success()
        }
        // The cast requires the use case's repository to be an ArticleStateRepositoryImpl, since
        // the URL getters are read from it; any other type throws ClassCastException.
        val repository = manageArticle.repository as ArticleStateRepositoryImpl
        // The read and seen URLs are combined, so a link in either set is skipped.
        val skipped = repository.getReadArticleUrls() + repository.getSeenArticleUrls()
        // Takes the first match in order. For [A without an image, B already read, C with an image
        // and unseen], it picks C.
        val article = filteredArticles.getTopStories(1)
            .firstOrNull { !it.imageUrl.isNullOrEmpty() && !skipped.contains(it.link) }
        if (article == null) {
            Timber.d("doWork: not running, no suitable article found")
            return Result.success()
        }
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Creating a channel that already exists keeps the user's importance setting and only
        // updates the name and description, so building it on every run is harmless.
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(applicationContext.getString(StringResources.news_notification_channel_name_top_stories))
            .setDescription(applicationContext.getString(StringResources.news_notification_channel_desc_top_stories))
            .setShowBadge(true)
            .build()
        notificationManager.createNotificationChannel(channel)
        // Because NOTIFICATION_ID is fixed, a new brief replaces the previous one rather than
        // stacking. The same id is passed to the tap and action builders.
        notificationManager.notify(
            NOTIFICATION_ID,
            NotificationUtils.buildNotification(
                applicationContext,
                CHANNEL_ID,
                null,
                NotificationUtils.downloadThumbnail(applicationContext, article.imageUrl),
                article.source.name,
                article.getTrimmedTitle(),
                NewsIntents.createMainIntent(applicationContext, article.link),
                NOTIFICATION_ID,
            ).setArticleTap(applicationContext, CHANNEL_ID, NOTIFICATION_ID, article)
                .addArticleActions(applicationContext, CHANNEL_ID, NOTIFICATION_ID, article)
                .build()
        )
        // Hiding comes after notify, so a failure here cannot stop the notification already shown.
        try {
            manageArticle.hideArticle(article)
        } catch (throwable: Throwable) {
            // not critical: the article may be picked again
        }
        return Result.success()
    }

    companion object {
        /**
         * These values are shared by the channel builder, the notification builder and the tap and
         * action helpers.
         */
        private const val CHANNEL_ID = "top_stories"
        private const val NOTIFICATION_ID = 10001
    }
}
