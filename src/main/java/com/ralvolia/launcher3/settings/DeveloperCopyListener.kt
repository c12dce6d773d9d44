/*
 * Shares one captured value under a label picked by type: 0 to 3 have fixed labels, and any other
 * number uses the last one. A null value is shared as an empty string, and each click reports
 * handled.
 */
package com.ralvolia.launcher3.settings

import androidx.preference.Preference

class DeveloperCopyListener(val fragment: DeveloperFragment, val value: String?, val type: Int) :
    Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (type) {
            0 -> fragment.shareText("User ID", value ?: "")
            1 -> fragment.shareText("User Class", value ?: "")
            2 -> fragment.shareText("Advertising ID", value ?: "")
            3 -> fragment.shareText("Braze Device ID", value ?: "")
            else -> fragment.shareText("Clarity Session URL", value ?: "")
        }
        return true
    }
}
