package com.ralvolia.news.core.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.article.model.Article
import app.resources.StringIds

/**
 * The intents of a news article notification: what [NewsNotificationTrampoline] and
 * [NewsNotificationActionReceiver] read is the notification's id, its channel and its article.
 */
private fun articleIntent(context: Context, target: Class<*>, action: String, channelId: String, notificationId: Int, article: Article) =
    Intent(context, target).setAction(action)
        .putExtra("notification_id", notificationId)
        .putExtra("channel_id", channelId)
        .putExtra("article", article)

private const val FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

/** A tap on the notification opens [article] through [NewsNotificationTrampoline]. */
fun NotificationCompat.Builder.setArticleTap(context: Context, channelId: String, notificationId: Int, article: Article): NotificationCompat.Builder =
    setContentIntent(
        PendingIntent.getActivity(
            context, notificationId,
            articleIntent(context, NewsNotificationTrampoline::class.java, "com.ralvolia.news.core.notification.ACTION_CLICK", channelId, notificationId, article),
            FLAGS,
        )
    )

/** The Save and Dismiss actions of the notification, carried out by [NewsNotificationActionReceiver]. */
fun NotificationCompat.Builder.addArticleActions(context: Context, channelId: String, notificationId: Int, article: Article): NotificationCompat.Builder =
    addAction(
        0, context.getString(StringIds.action_save),
        PendingIntent.getBroadcast(
            context, notificationId,
            articleIntent(context, NewsNotificationActionReceiver::class.java, "com.ralvolia.news.core.notification.ACTION_SAVE", channelId, notificationId, article),
            FLAGS,
        )
    ).addAction(
        0, context.getString(StringIds.action_dismiss),
        PendingIntent.getBroadcast(
            context, notificationId,
            articleIntent(context, NewsNotificationActionReceiver::class.java, "com.ralvolia.news.core.notification.ACTION_DISMISS", channelId, notificationId, article),
            FLAGS,
        )
    )
