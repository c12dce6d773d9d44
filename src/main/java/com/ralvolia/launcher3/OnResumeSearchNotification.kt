/*
 * On resume, shows the search bar notification only when the pref_search_notification setting is
 * true, read with a boolean resource as its default value; otherwise nothing happens.
 */
package com.ralvolia.launcher3

import com.ralvolia.feature.search.notification.SearchBarNotificationDelegate
import app.settings.search.SearchSettingsPreferences
import searchnotification.SearchNotificationBooleans

internal suspend fun AbstractEetLauncher.onResumeSearchNotification() {
    (SearchSettingsPreferences.settingsFactory.getInstance(this) as SearchSettingsPreferences)
        .takeIf { settings ->
            settings.get(
                "pref_search_notification",
                resources.getBoolean(SearchNotificationBooleans.search_notification_enabled)
            )
        }
        ?.run {
            SearchBarNotificationDelegate.show(this@onResumeSearchNotification)
        }
}
