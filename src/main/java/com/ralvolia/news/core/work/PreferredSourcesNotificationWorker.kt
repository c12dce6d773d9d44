/*
 * Background work that picks one recent article from the user's preferred news sources and posts
 * it as a notification. doWork first runs a chain of guards (i_2.B, an hour window, system
 * notification permission, a user switch), and any failed guard ends the run with success. It then
 * walks the preferred, non-blocked sources in random order until one yields a suitable article.
 * Finally it prepares the channel group and a per-source channel, rotates a stored notification
 * id, passes the article to postNotification and hides the article. PreferenceStore keys hold the
 * user switch, a one-time channel migration flag and the last notification id used.
 */
package com.ralvolia.news.core.work

import app.flow.PreferenceStore
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvolia.news.core.notification.addArticleActions
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.util.NotificationUtils
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import com.ralvolia.news.launcher.data.repository.SourcePreferencesRepositoryImpl
import app.extensions.areNotificationsAllowed
import app.extensions.isDebuggable
import io.ktor.util.pipeline.i_2
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import java.util.Calendar
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.first
import app.article.model.Article
import app.article.model.Source2
import timber.log.Timber

class PreferredSourcesNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val filteredArticles: FilteredArticlesUseCase,
    private val manageArticle: ArticleStateUseCase,
    private val manageSource: SourcePreferencesUseCase
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Every return path reports success, so a run that finds nothing is not retried by
     * WorkManager.
     */
    override suspend fun doWork(): Result {
        Timber.d("doWork: running preferred source worker")
        if (!i_2.B(applicationContext)) {
            Timber.d("doWork: not running, terms not accepted")
            return Result.success()
        }
        val hours = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // Delivery is allowed only from 08:00 up to 21:59 local time. For example, hour 7 or hour
        // 22 is rejected. Debuggable builds log a warning and carry on.
        if (hours < 8 || hours >= 22) {
            // outside of notification delivery window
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
        if (!PreferenceStore(applicationContext).get("news_pref_preferred_source_notif_enabled", true)) {
            Timber.d("doWork: not running, preferred source notifications are disabled by user")
            return Result.success()
        }
        // first() takes only the blocked-source list the flow currently emits. Entries with a null
        // sourceId are dropped rather than matched.
        val blockedSourceIds = (manageSource.repository as SourcePreferencesRepositoryImpl).getBlockedSources().first().mapNotNull { it.sourceId }
        // Preferred sources with a null id are removed here too, so the null check inside the loop
        // below is only a guard.
        val availableSources = manageSource.getPreferredSources().filter { it.sourceId != null && !blockedSourceIds.contains(it.sourceId) }
        if (availableSources.isEmpty()) {
            Timber.d("doWork: not running, no suitable sources")
            return Result.success()
        }
        Timber.d("doWork: found ${availableSources.size} news sources")
        // Debuggable builds skip the read and seen lists, so the same article can be offered
        // again. Other builds exclude any link found in either list.
        val blockedArticleUrls = (if (applicationContext.isDebuggable()) {
            listOf()
        } else (manageArticle.repository as ArticleStateRepositoryImpl).getReadArticleUrls()) + (if (applicationContext.isDebuggable()) {
            listOf()
        } else (manageArticle.repository as ArticleStateRepositoryImpl).getSeenArticleUrls())
        var sourceAndArticle: Pair<Source2, Article>? = null
        // Shuffling spreads notifications across sources rather than always favouring the first
        // one. Only the first five articles of page 0 are checked per source.
        for (source in availableSources.shuffled()) {
            Timber.d("doWork: checking source ${source.sourceId}, ${source.sourceName}")
            val sourceId = source.sourceId
            if (sourceId == null) {
                Timber.d("doWork: no article found for source, ${source.sourceId}, ${source.sourceName}")
                continue
            }
            val articles = filteredArticles.getExternalArticles(sourceId = sourceId, page = 0, pageSize = 5)
            for (article in articles.data) {
                if (!article.imageUrl.isNullOrEmpty() && !blockedArticleUrls.contains(article.link)) {
                    // An article qualifies only if it has an image, has not been read or seen, and
                    // was published less than 24 hours ago. The age is compared in milliseconds
                    // against currentTimeMillis.
                    if ((System.currentTimeMillis() - article.datePublished) < 1.days.inWholeMilliseconds) {
                        Timber.d("doWork: found article ${article.title}")
                        sourceAndArticle = source to article
                        break
                    }
                }
            }
            // The inner break leaves only the article loop, so this check is what stops the search
            // at the first source with a match.
            if (sourceAndArticle != null) {
                break
            }
            Timber.d("doWork: no article found for source, ${source.sourceId}, ${source.sourceName}")
        }
        if (sourceAndArticle == null) {
            Timber.d("doWork: not running, no suitable article found")
            return Result.success()
        }
        val source = sourceAndArticle.first
        val article = sourceAndArticle.second
        val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
        val hasGroupChannelMigration = PreferenceStore(applicationContext).get("preferred_sources.channels_grouped", false)
        // Runs once per install. It deletes every channel whose id starts with
        // "preferred_source_", then sets the flag so later runs keep their channels.
        if (!hasGroupChannelMigration) {
            // wipe old channels
            for (channel in notificationManagerCompat.notificationChannels) {
                if (channel.id.startsWith("preferred_source_")) {
                    notificationManagerCompat.deleteNotificationChannel(channel.id)
                }
            }
            PreferenceStore(applicationContext).put("preferred_sources.channels_grouped", true)
        }
        // create group
        val channelGroup = NotificationChannelGroupCompat.Builder("preferred_sources")
            .setName("Preferred Sources")
            .build()
        notificationManagerCompat.createNotificationChannelGroup(channelGroup)
        // Each source gets its own channel, keyed by its id and named after the source, so the
        // user can mute sources one by one within the group.
        val channelId = "preferred_source_${source.sourceId}"
        val channelTitle = source.sourceName
        val channelDescription = applicationContext.getString(R.string.notification_channel_general)
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(channelTitle)
            .setDescription(null) // no desc
            .setLightColor(0)
            .setLightsEnabled(false)
            .setSound(null, null)
            .setShowBadge(true)
            .setGroup("preferred_sources")
            .build()
        NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
        notificationManagerCompat.createNotificationChannel(channel)
        // get unique notification index
        var notificationId = PreferenceStore(applicationContext).get("news_pref_preferred_source_notif_id", 10100)
        // Ids cycle through 10100 to 10200. A stored 10199 becomes 10200, and a stored 10200 wraps
        // to 10100. With nothing stored, the first id is 10101. A new notification therefore
        // replaces the oldest one only after 101 posts.
        notificationId = if (notificationId < 10200) notificationId + 1 else 10100
        PreferenceStore(applicationContext).put("news_pref_preferred_source_notif_id", notificationId)
        // create and show notification
        postNotification(notificationManagerCompat, notificationId, channelId, channelTitle, article)
        // mark article as hidden
        try {
            // Hiding runs after posting. A failure here is swallowed so the run still reports
            // success once the notification is out.
            manageArticle.hideArticle(article)
        } catch (throwable: Throwable) {
            // not critical
        }
        return Result.success()
    }

    /**
     * Builds the notification around the downloaded thumbnail, the source name as title and the
     * trimmed article title. Tapping it opens the main screen with the article link.
     * addArticleActions attaches actions tied to the same channel and id before it is shown.
     */
    private suspend fun postNotification(
        notificationManagerCompat: NotificationManagerCompat,
        notificationId: Int,
        channelId: String,
        channelTitle: String?,
        article: Article
    ) {
        notificationManagerCompat.notify(
            notificationId,
            NotificationUtils.buildNotification(
                applicationContext,
                channelId,
                null,
                NotificationUtils.downloadThumbnail(applicationContext, article.imageUrl),
                channelTitle,
                article.getTrimmedTitle(),
                NewsIntents.createMainIntent(applicationContext, article.link),
                notificationId,
            ).addArticleActions(applicationContext, channelId, notificationId, article).build()
        )
    }

}
