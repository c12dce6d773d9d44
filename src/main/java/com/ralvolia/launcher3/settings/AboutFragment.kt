/*
 * Shows the about screen from its preference XML and wires a single row,
 * "key_open_source_software", which opens the aboutlibraries licence list in minimal design with
 * icon, version, loading progress and search.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import androidx.preference.Preference
import com.android.launcher3.R
import com.mikepenz.aboutlibraries.LibsBuilder

class AboutFragment: BasePreferenceFragment(), Preference.OnPreferenceClickListener {

    override fun getXmlResId() = R.xml.launcher_setting_about_pref

    override fun setupPreferences() {
        findPreference<Preference>("key_open_source_software")?.onPreferenceClickListener = this
    }

    /**
     * Returns true for every key, so a click on any row that routes here counts as handled, even
     * if its key matches no branch.
     */
    override fun onPreferenceClick(p0: Preference): Boolean {
        when (p0.key) {
            "key_open_source_software" -> {
                LibsBuilder()
                    .withAboutIconShown(true)
                    .withAboutVersionShown(true)
                    .withAboutMinimalDesign(true)
                    .withShowLoadingProgress(true)
                    .withSearchEnabled(true)
                    .start(requireActivity())
            }
        }
        return true
    }

    /**
     * No preference on this screen needs a reaction, so changes are ignored.
     */
    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {

    }
}
