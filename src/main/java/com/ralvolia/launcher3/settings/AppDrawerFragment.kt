/*
 * Shows the app drawer settings. It seeds the column-count seek bar from the stored setting and,
 * when that setting changes, asks the shared InvariantDeviceProfile to re-read preferences so the
 * drawer grid picks up the new count.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import androidx.preference.SeekBarPreference
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R

class AppDrawerFragment: BasePreferenceFragment() {

    override fun getXmlResId() = R.xml.launcher_setting_appdrawer_pref

    override fun setupPreferences() {
        // The device profile's current numAllAppsColumns is only the fallback passed to get, so a
        // value saved earlier takes priority over it.
        findPreference<SeekBarPreference>("pref_app_drawer_num_columns")?.let { pref ->
            pref.setValue(
                SettingsPrefs.instance.get(requireActivity()).get(
                    "pref_app_drawer_num_columns",
                    LauncherAppState.getIDP(requireActivity()).numAllAppsColumns
                )
            )
        }
    }

    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {
        when (p1) {
            "pref_app_drawer_num_columns" -> {
                // Only the column key triggers this refresh, and other keys on this screen are
                // ignored.
                InvariantDeviceProfile.INSTANCE.get(requireActivity())
                    .onPreferencesChanged(requireActivity())
            }
        }
    }
}
