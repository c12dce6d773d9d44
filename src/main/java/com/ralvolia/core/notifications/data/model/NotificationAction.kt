/*
 * One notification action button: its icon resource, its label and the intent it launches.
 */
package com.ralvolia.core.notifications.data.model

import android.content.Intent

data class NotificationAction(
    val icon: Int,
    val label: String,
    val intent: Intent,
)
