package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.android.launcher3.Utilities

/**
 * A settings screen built from the preference XML of [getXmlResId]; [setupPreferences] then wires
 * its entries. While the screen is resumed it hears every change of its shared preferences.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    abstract fun getXmlResId(): Int

    abstract fun setupPreferences()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The launcher's own preferences file, where the home screen reads them (SettingsPrefs).
        preferenceManager.sharedPreferencesName = Utilities.SHARED_PREFERENCES_KEY
        setPreferencesFromResource(getXmlResId(), rootKey)
        setupPreferences()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }
}
