/*
 * Shows the behaviour preferences from XML and adds no setup or change handling of its own.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import com.android.launcher3.R

class BehaviorFragment : BasePreferenceFragment() {

    override fun getXmlResId() = R.xml.launcher_setting_behavior_pref

    override fun setupPreferences() {

    }

    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {}

}
