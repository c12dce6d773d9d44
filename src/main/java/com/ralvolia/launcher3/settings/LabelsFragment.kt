/*
 * Shows the label settings. Toggling label visibility for folders, workspace, drawer or labels in
 * general makes InvariantDeviceProfile re-read preferences so the layout can update.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.R

class LabelsFragment : BasePreferenceFragment() {

    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {
        when (p1) {
            "pref_folders_show_labels",
            "pref_show_labels",
            "pref_workspace_show_labels",
            "pref_app_drawer_show_labels" -> {
                // All four keys share this single refresh, and any other key is ignored.
                InvariantDeviceProfile.INSTANCE.get(requireActivity()).onPreferencesChanged(requireActivity())
            }
        }
    }

    override fun getXmlResId(): Int {
        return R.xml.launcher_setting_labels_pref
    }

    override fun setupPreferences() {

    }

}
