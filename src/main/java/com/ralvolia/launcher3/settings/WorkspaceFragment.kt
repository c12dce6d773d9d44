/*
 * Workspace settings screen. It seeds two seek bars from SettingsPrefs, falling back to the
 * current device profile's column and hotseat counts when nothing is stored. After any of three
 * layout keys changes, it asks InvariantDeviceProfile to recompute from preferences.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import androidx.preference.SeekBarPreference
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R

class WorkspaceFragment : BasePreferenceFragment() {

    override fun getXmlResId(): Int {
        return R.xml.launcher_setting_workspace_pref
    }

    override fun setupPreferences() {
        findPreference<SeekBarPreference>("pref_workspace_num_columns")?.let {
            // The fallback is the live profile value, so with nothing stored and a profile of 5
            // columns the bar starts at 5.
            it.setValue(
                SettingsPrefs.instance.get(requireActivity())
                    .get("pref_workspace_num_columns", LauncherAppState.getIDP(requireActivity()).numColumns)
            )
        }

        findPreference<SeekBarPreference>("pref_hotseat_num_icons")?.let {
            it.setValue(
                SettingsPrefs.instance.get(requireActivity())
                    .get("pref_hotseat_num_icons", LauncherAppState.getIDP(requireActivity()).numShownHotseatIcons)
            )
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "pref_search_bar_position",
            "pref_hotseat_num_icons",
            "pref_workspace_num_columns" -> {
                // All three keys trigger the same recompute; the search bar position has no
                // control on this screen, yet it still triggers the recompute, and any other key
                // is ignored.
                InvariantDeviceProfile.INSTANCE.get(requireActivity())
                    .onPreferencesChanged(requireActivity())
            }
        }
    }
}
