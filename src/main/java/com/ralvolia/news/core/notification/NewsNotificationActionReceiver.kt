/*
 * Handles the save and dismiss actions of a news article notification. It first cancels the
 * notification by the id carried in the intent. It then launches an IO coroutine that logs an
 * analytics event and either saves or hides the article passed as a Parcelable extra. The use case
 * is resolved lazily through Koin on first access.
 */
package com.ralvolia.news.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import app.article.model.Article
import com.ralvolia.core.analytics.AnalyticsManager
import io.fentevan.domain.usecase.ArticleStateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsNotificationActionReceiver :
    BroadcastReceiver(),
    KoinComponent {

    private val useCase: ArticleStateUseCase by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // The id falls back to -1 when the extra is absent, and cancel is still called with that
        // value.
        val notificationId = intent.getIntExtra("notification_id", -1)
        // Cancelling comes before the action check, so the notification is removed for any action,
        // including an unrecognised one.
        NotificationManagerCompat.from(context).cancel(notificationId)

        when (intent.action) {
            "com.ralvolia.news.core.notification.ACTION_SAVE" -> {
                // The work runs in GlobalScope and is not tied to this receiver. onReceive returns
                // right after launching it.
                GlobalScope.launch(Dispatchers.IO) {
                    val channelId = intent.getStringExtra("channel_id") ?: ""
                    // Without an article extra the coroutine ends quietly, with no event logged
                    // and nothing saved.
                    val article = IntentCompat.getParcelableExtra(intent, "article", Article::class.java) ?: return@launch
                    AnalyticsManager.logEvent(
                        "notification_action_clicked",
                        NotificationEventParams(channelId, notificationId, article, "save_article")
                    )
                    useCase.saveArticle(article)
                }
            }
            "com.ralvolia.news.core.notification.ACTION_DISMISS" -> {
                GlobalScope.launch(Dispatchers.IO) {
                    val channelId = intent.getStringExtra("channel_id") ?: ""
                    // This is the same guard as for save. The dismiss event passes a null action,
                    // which NotificationEventParams records as an empty string.
                    val article = IntentCompat.getParcelableExtra(intent, "article", Article::class.java) ?: return@launch
                    AnalyticsManager.logEvent(
                        "notification_dismissed",
                        NotificationEventParams(channelId, notificationId, article, null)
                    )
                    useCase.hideArticle(article)
                }
            }
        }
    }
}
