/*
 * One notification to post: its channel, icons, texts, plain Intents for tap and dismissal, and up
 * to three action buttons. By default it doesn't auto-cancel, isn't ongoing, hides its timestamp
 * and uses default priority.
 */
package com.ralvolia.core.notifications.data.model

import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat

data class Notification(
    val id: Int,
    val channel: NotificationChannel,
    val smallIcon: Int,
    val largeIcon: Uri? = null,
    val bigPicture: Uri? = null,
    val autoCancel: Boolean = false,
    val ongoing: Boolean = false,
    val showWhen: Boolean = false,
    val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    val contentTitle: String? = null,
    val contentText: String? = null,
    val contentIntent: Intent? = null,
    val deleteIntent: Intent? = null,
    val action1: NotificationAction? = null,
    val action2: NotificationAction? = null,
    val action3: NotificationAction? = null
)
