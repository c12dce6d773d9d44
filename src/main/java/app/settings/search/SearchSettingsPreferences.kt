package app.settings.search

import android.content.Context
import android.content.SharedPreferences
import app.flow.PreferenceStore
import com.ralvolia.launcher3.settings.WeatherUpdate
import app.resources.StringIds as SearchPrefsStrings
import com.ralvolia.welcome.WelcomeDispatcher

internal class SearchSettingsPreferences(val context: Context) : PreferenceStore(context) {

    override val preferences: SharedPreferences

    companion object {
        private const val SHOW_ON_LOCKSCREEN = "pref_search_notification.show_on_lockscreen"

        val settingsFactory = WeatherUpdate(WelcomeDispatcher(21))
    }

    init {
        val prefsName = context.getString(SearchPrefsStrings.search_settings_prefs_name)
        // Set before the calls below because the preferences getter is overridden to return it. An empty
        // name keeps the base store's own preferences.
        preferences = if (prefsName.isNotEmpty()) context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) else super.preferences
        // Clear the lock-screen notification preference
        try {
            // Runs on every construction and ignores failures, so a stored value is dropped each
            // time the class is built.
            remove(SHOW_ON_LOCKSCREEN)
            setLastModifiedTimestamp(SHOW_ON_LOCKSCREEN, 0)
        } catch (_: Exception) {
        }
    }
}
