/*
 * Acts as the settings activity's fragment lifecycle callbacks. On every fragment resume it
 * restyles the action bar's home indicator, and it reveals the developer category on the main
 * settings screen while developer mode is on.
 */
package com.ralvolia.launcher3.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import com.android.launcher3.R
import com.ralvolia.core.theme.ThemeAttrs

class ActionBarFragmentCallbacks(
  private val activity: SettingsActivity
) : FragmentManager.FragmentLifecycleCallbacks() {

  override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
    // Back arrow while the back stack has entries, close icon otherwise
    activity.supportActionBar?.setHomeAsUpIndicator(
      activity.getDrawable(
        if (fm.backStackEntryCount > 0
        ) R.drawable.ic_baseline_arrow_back_24 else R.drawable.ic_baseline_close_24
      )?.apply {
        // The tint is the primary text color resolved from the activity's theme; apply is skipped
        // when getDrawable returns null.
        setTint(ThemeAttrs.getTextColorPrimary(activity))
      })
  }

  override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
    if (f is BasePreferenceFragment) {
      // Visibility is only ever set to true here, so nothing in these callbacks hides the category
      // again when developer mode is turned off.
      if (f is SettingsFragment && activity.developerModeEnabled) {
        f.findPreference<Preference>("cat_developer")?.setVisible(
          true
        )
      }
    }
  }
}
