/*
 * Runs when a notification is tapped. It cancels the notification and reads the channel and
 * article from the intent. For the click action only, it logs the tap and opens the article
 * through handleClick, after an app open ad when one is ready. A missing article or any other
 * action just finishes the activity. Every path ends in finish, either directly or inside
 * handleClick.
 */
package com.ralvolia.news.core.notification

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import app.adapters.BaseActivity2
import app.article.model.Article
import app.extensions.showToast
import app.resources.StringIds
import app.review.MultiCaseCallback
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.util.CustomTabUtils
import io.fentevan.domain.usecase.ArticleStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * A "trampoline" Activity that opens up when a tap on a news article notification occurs
 *
 * This means that we can add precisely the behaviours we want when a user taps a notification
 * such as starting the application before opening the clicked link
 */
class NewsNotificationTrampoline :
    BaseActivity2() {

    private val useCase: ArticleStateUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is used when there is no intent or no extra. cancel runs only when an intent exists.
        val notificationId = intent?.getIntExtra("notification_id", -1) ?: -1
        if (intent != null) {
            NotificationManagerCompat.from(this).cancel(notificationId)
        }
        val channelId = intent?.getStringExtra("channel_id") ?: ""
        // run lets a missing article both finish the activity and return from onCreate, so nothing
        // after this executes.
        val article = IntentCompat.getParcelableExtra(intent, "article", Article::class.java) ?: run {
            finish()
            return
        }
        when (intent?.action) {
            "com.ralvolia.news.core.notification.ACTION_CLICK" -> {
                AnalyticsManager.logEvent(
                    "notification_clicked",
                    MultiCaseCallback(notificationId, channelId, article)
                )
                val appOpenAdController = AppOpenAdController.instance
                // When an ad is ready, handleClick waits for the showAd callback, so the article
                // opens only after that callback runs. Otherwise the controller is released and
                // the article opens immediately.
                if (appOpenAdController?.isAdReady == true) {
                    appOpenAdController.showAd(this@NewsNotificationTrampoline) {
                        handleClick(article)
                    }
                } else {
                    // With no controller instance, release is skipped and the article still opens.
                    appOpenAdController?.release()
                    handleClick(article)
                }
            }
            else -> finish()
        }
    }

    /** Opens the main screen with the article on top of it, then closes this trampoline. */
    fun handleClick(article: Article) {
        // The delete runs on its own unscoped coroutine. It is not awaited and keeps going after
        // finish below.
        CoroutineScope(Dispatchers.IO).launch {
            useCase.deleteArticle(article)
        }
        // runCatching stops a failed launch from crashing the app. The error is logged, reported
        // to analytics and shown as a toast.
        runCatching {
            startActivities(arrayOf(
                NewsIntents.createMainIntent(this),
                CustomTabUtils.buildCustomTabIntent(this, article.link).intent
            ))
        }.onFailure { error ->
            Timber.e(error, "handleClick: failed to start activities, ${error.message}")
            AnalyticsManager.logException(error, mapOf("message" to "Failed to start activities"))
            showToast(StringIds.toast_an_error_occurred)
        }
        // Reached whether or not the launch succeeded, so the trampoline closes in both cases.
        finish()
    }
}
