/*
 * Shows the notification settings. The badging row hands its click to SettingsFactory, and
 * toggling "pref_search_notification" either posts the search bar notification or cancels it.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.android.launcher3.R
import com.android.launcher3.SettingsFactory
import com.ralvolia.feature.search.notification.SearchBarNotificationDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationsFragment: BasePreferenceFragment() {

    override fun getXmlResId() = R.xml.launcher_setting_notifications_pref

    override fun setupPreferences() {
        findPreference<Preference>("pref_icon_badging")?.let { p ->
            p.setOnPreferenceClickListener(SettingsFactory(14))
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "pref_search_notification" -> {
                // The default of true treats a missing key as enabled.
                if (sharedPreferences.getBoolean("pref_search_notification", true)) {
                    // Showing runs on the Default dispatcher in the view's lifecycle scope, so it
                    // is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        SearchBarNotificationDelegate.show(requireContext())
                    }
                } else {
                    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(requireContext())
                    // Turning the setting off removes the notification with id 509 straight away,
                    // on the calling thread.
                    notificationManager.cancel(509)
                }
            }
        }
    }
}
