package app.settings.search

import android.content.Context
import android.content.SharedPreferences
import app.flow.PreferenceStore
import com.ralvolia.launcher3.settings.WeatherUpdate
import io.ktor.util.d_2
import prefs.SearchPrefsStrings

internal class SearchSettingsPreferences(private val context: Context) : PreferenceStore(context) {

    private val preferences: SharedPreferences

    companion object {
        private const val SHOW_ON_LOCKSCREEN = "pref_search_notification.show_on_lockscreen"

        val settingsFactory = WeatherUpdate(d_2(21))
    }

    init {
        val prefsName = context.getString(SearchPrefsStrings.search_settings_prefs_name)
        // Set before the calls below because getPreferences() is overridden to return it. An empty
        // name keeps the base store's own preferences.
        preferences = if (prefsName.isNotEmpty()) context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) else super.getPreferences()
        // Clear the lock-screen notification preference
        try {
            // Runs on every construction and ignores failures, so a stored value is dropped each
            // time the class is built.
            remove(SHOW_ON_LOCKSCREEN)
            setLastModifiedTimestamp(SHOW_ON_LOCKSCREEN, 0)
        } catch (_: Exception) {
        }
    }

    override fun getPreferences(): SharedPreferences = preferences

}
