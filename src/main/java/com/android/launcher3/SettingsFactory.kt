package com.android.launcher3

import android.app.Activity
import androidx.preference.Preference
import com.google.android.material.color.DynamicColors
import timber.log.Timber

/**
 * Small callbacks of the settings and theme code, chosen by [kind] (the shrinker moved this
 * project class into the launcher package):
 * 27: click on the developer "AdMob mediation" row; 28: dynamic-colour precondition;
 * 29: called after dynamic colours were applied to an activity.
 */
class SettingsFactory(val kind: Int) : Preference.OnPreferenceClickListener,
    DynamicColors.Precondition, DynamicColors.OnAppliedCallback {

    override fun onPreferenceClick(preference: Preference): Boolean {
        Timber.d("onPreferenceClick: kind=$kind, key=${preference.key}")
        // The ad SDK's mediation inspector is not part of this build, so the click is not handled.
        return false
    }

    override fun shouldApplyDynamicColors(activity: Activity, theme: Int): Boolean = kind == 28

    override fun onApplied(activity: Activity) {
        Timber.d("onApplied: dynamic colors applied to $activity")
    }
}
