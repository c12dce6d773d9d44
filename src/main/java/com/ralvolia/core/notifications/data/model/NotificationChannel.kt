/*
 * Notification channel settings: id, display name, optional description, and an importance that
 * defaults to IMPORTANCE_DEFAULT.
 */
package com.ralvolia.core.notifications.data.model

import androidx.core.app.NotificationManagerCompat

data class NotificationChannel(
    val id: String,
    val name: String,
    val description: String? = null,
    val importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT
)
