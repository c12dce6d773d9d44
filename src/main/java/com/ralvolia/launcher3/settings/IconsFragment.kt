/*
 * Shows the icon settings and applies changes to them at once. A new "icon_shape" value is copied
 * into the static IconMaskStore fields, then IconShape is reinitialised and the launcher's icons
 * are reloaded. Five other icon-look keys only trigger the icon reload.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import androidx.preference.Preference
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.graphics.IconShape
import com.ralvolia.launcher3.icons.IconMaskStore

class IconsFragment : BasePreferenceFragment() {

    override fun getXmlResId(): Int {
        return R.xml.launcher_setting_icons_pref
    }

    override fun setupPreferences() {
        val widgetPref: Preference? = findPreference("icon_shape")
        // The widget layout gives the row a slot for the shape preview.
        widgetPref?.widgetLayoutResource = R.layout.preference_widget_icon_shape
    }

    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {
        when (p1) {
            "icon_shape" -> {
                // The shape is read back from SettingsPrefs rather than from the SharedPreferences
                // passed in.
                val iconShape = SettingsPrefs.instance.get(requireActivity())
                    .loadIconShape()
                // The mask store is marked initialised and given the new id and mask before
                // IconShape.init and the reload run.
                IconMaskStore.sInitialized = true
                IconMaskStore.sMaskId = iconShape.maskId
                IconMaskStore.sMask = iconShape.mask

                // reload the icon shape
                IconShape.init(context)

                // reload icons
                LauncherAppState.getInstanceNoCreate().reloadIcons()
            }
            "themed_icons",
            "drawer_themed_icons",
            "prefs_wrapAdaptive",
            "prefs_transparentIconBackground",
            "pref_coloredBackgroundLightness" -> {
                // reload icons
                LauncherAppState.getInstanceNoCreate().reloadIcons()
            }
        }
    }
}
