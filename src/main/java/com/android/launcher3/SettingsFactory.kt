package com.android.launcher3

import android.app.Activity
import android.content.Intent
import androidx.preference.Preference
import com.google.android.material.color.DynamicColors
import timber.log.Timber
import util.tryStartActivity

/**
 * Small callbacks of the settings and theme code, chosen by [kind] (the shrinker moved this
 * project class into the launcher package):
 * 14: click on the "notification dots" row; 27: click on the developer "AdMob mediation" row;
 * 28: dynamic-colour precondition;
 * 29: called after dynamic colours were applied to an activity.
 */
class SettingsFactory(val kind: Int) : Preference.OnPreferenceClickListener,
    DynamicColors.Precondition, DynamicColors.OnAppliedCallback {

    override fun onPreferenceClick(preference: Preference): Boolean {
        Timber.d("onPreferenceClick: kind=$kind, key=${preference.key}")
        if (kind == 14) {
            // The dots are a system setting: its notification screen, opened at that switch.
            return preference.context.tryStartActivity(
                Intent("android.settings.NOTIFICATION_SETTINGS")
                    .putExtra(":settings:fragment_args_key", "notification_badging")
            ).isSuccess
        }
        // The ad SDK's mediation inspector is not part of this build, so the click is not handled.
        return false
    }

    override fun shouldApplyDynamicColors(activity: Activity, theme: Int): Boolean = kind == 28

    override fun onApplied(activity: Activity) {
        Timber.d("onApplied: dynamic colors applied to $activity")
    }
}
