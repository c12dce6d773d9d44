/*
 * Posts, or removes, the ongoing search bar notification under the fixed id 509. show() first
 * reads the "pref_search_notification" setting, and cancels id 509 when it is off. It then stops
 * early if the notification permission is missing or notifications are blocked. Otherwise it
 * deletes the "search" channel, creates the "search_notification" channel, and asks the resolved
 * customization for the small icon. It builds a custom-view notification whose tap and delete
 * intents go through NotificationTrampoline with the same id and the "search_bar" tag.
 */
package com.ralvolia.feature.search.notification

import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ralvolia.core.notifications.NotificationTrampoline
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFromTarget
import app.extensions.areNotificationsAllowed
import app.extensions.hasPermissions
import app.feature.AppFeatureResolver
import app.notify.ContextHolder
import app.resources6.ResourceOverrides
import searchnotification.SearchNotificationBooleans
import app.resources2.ViewIds as SearchNotificationIds
import searchnotification.SearchNotificationLayouts
import app.resources.StringIds as SearchNotificationStrings
import app.settings.search.SearchSettingsPreferences
import timber.log.Timber

object SearchBarNotificationDelegate {

    suspend fun show(context: Context) {
        Timber.d("show: ")

        val preferences = SearchSettingsPreferences.settingsFactory.getInstance(context) as SearchSettingsPreferences
        // When the user has never set the preference, the default comes from a boolean resource.
        val notificationsEnabled = preferences.get(
            "pref_search_notification",
            preferences.context.resources.getBoolean(SearchNotificationBooleans.search_notification_enabled),
        )
        if (!notificationsEnabled) {
            Timber.d("show: search notification is disabled")
            // Cancelling id 509 removes a notification already shown, so turning the setting off
            // also hides it.
            NotificationManagerCompat.from(context).cancel(509)
            return
        }

        if (!context.hasPermissions("android.permission.POST_NOTIFICATIONS")) {
            Timber.d("show: no permission to post notifications")
            return
        }
        if (!context.areNotificationsAllowed()) {
            Timber.d("show: can't post notifications")
            return
        }

        // Only the "search_notification" channel is created below.
        NotificationManagerCompat.from(context).deleteNotificationChannel("search")

        val channelId = "search_notification"

        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(context.getString(SearchNotificationStrings.notification_channel_search))
            .setDescription(null)
            .setLightColor(0)
            .setLightsEnabled(false)
            .setSound(null, null)
            .setShowBadge(false)
            .setGroup(null)
            .build()
        // Android allows creating an existing channel again, and it keeps settings the user has
        // changed, such as importance.
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
        Timber.d("show: created notification channel")

        // The customization is looked up from the class and a string resource id, and it provides
        // the small icon set below.
        val customization = ResourceOverrides.getObject(
            context = context,
            clazz = SearchBarCustomization::class.java,
            resId = SearchNotificationStrings.search_bar_customization_class,
        )
        Timber.d("show: got search bar customization, $customization")

        val contextHolder = ContextHolder(
            context = context,
        )
        val builder = NotificationCompat.Builder(context, channelId)
            .setOngoing(true)
            .setAutoCancel(false)
            .setShowWhen(false)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setGroup("search_bar")
            .setVibrate(null)
            .setSound(null)
        builder.setSmallIcon(customization.getSmallIconResId())

        val views = RemoteViews(context.packageName, SearchNotificationLayouts.search_bar_notification)
        // The extras record that the search screen was opened from the notification's search bar,
        // and ask it to request focus.
        val intent = AppFeatureResolver.createSearchIntent(context).apply {
            putStartFrom("notification")
            putStartFromTarget("search_bar")
            putExtra("request_focus", true)
        }
        // The tap PendingIntent uses the same id 509 and tag "search_bar" as the delete intent and
        // the notify call.
        views.setOnClickPendingIntent(
            SearchNotificationIds.search_notification_bar,
            NotificationTrampoline.update(context, 509, "search_bar", intent),
        )
        builder.setCustomContentView(views)
        builder.setDeleteIntent(NotificationTrampoline.delete(context, 509, "search_bar"))
        builder.build()
        // notify() below builds the notification again from the builder stored in the holder.
        contextHolder.builder = builder

        val compat = NotificationManagerCompat.from(contextHolder.context)
        // Posting under the fixed id 509 replaces any earlier search bar notification, so repeated
        // show() calls update one notification instead of adding more.
        compat.notify(
            509,
            contextHolder.builder.build(),
        )
        Timber.d("show: notification shown")
    }

}
