/*
 * Support settings screen that keeps two switches in step with stores outside the fragment's own
 * preferences and opens the feedback and change-launcher flows. setupPreferences reads crash
 * collection from a separate SharedPreferences file named after the package plus ".crash", and
 * personalized ads from PreferenceStore. onSharedPreferenceChanged writes toggles back to those
 * same places, so both sides must agree on the names "crash_collection_enabled" and
 * "ads.personalized". Every read defaults to true, so a value never stored shows as on.
 */
package com.ralvolia.launcher3.settings

import app.flow.PreferenceStore
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.android.launcher3.R
import com.ralvolia.core.analytics.AnalyticsManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.extensions.showToast
import feedback.FeedbackDialogFragment
import timber.log.Timber

class SupportFragment : BasePreferenceFragment(), Preference.OnPreferenceClickListener {

    override fun getXmlResId(): Int {
        return R.xml.launcher_setting_support_pref
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if ("key_crash_collection" == key) {
            // Without shared preferences there is nothing to read, so the change is ignored; the
            // new value is read with default true.
            val preferenceManager = preferenceManager.sharedPreferences ?: return

            val context: Context = requireActivity()
            val enabled = preferenceManager.getBoolean(key, true)
            context.getSharedPreferences(context.packageName + ".crash", 0).edit()
                .putBoolean("crash_collection_enabled", enabled).apply()
            // Every service from AnalyticsManager gets the new flag right away, in addition to the
            // saved copy that setupPreferences reads later.
            for (service in AnalyticsManager.getServices()) {
                service.setCrashCollectionEnabled(enabled)
            }
        } else if ("key_personalized_ads" == key) {
            val preferenceManager = preferenceManager.sharedPreferences ?: return
            val context: Context = requireActivity()
            val enabled = preferenceManager.getBoolean(key, true)
            // A new PreferenceStore is built on the application context for each write, matching
            // the store setupPreferences reads from.
            PreferenceStore(context.applicationContext).put("ads.personalized", enabled)
        }
    }

    override fun setupPreferences() {
        findPreference<SwitchPreferenceCompat>("key_crash_collection")?.let {
            val context: Context = requireActivity()
            it.isChecked = context.getSharedPreferences(context.packageName + ".crash", 0)
                .getBoolean("crash_collection_enabled", true)
        }

        findPreference<SwitchPreferenceCompat>("key_personalized_ads")?.let {
            it.isChecked = PreferenceStore(requireActivity().applicationContext)
                .get("ads.personalized", true)
        }

        // Both plain preferences route to onPreferenceClick below, which matches them by key.
        findPreference<Preference>("key_support_feedback")?.onPreferenceClickListener = this

        findPreference<Preference>("key_change_launcher")?.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            "key_support_feedback" -> {
                FeedbackDialogFragment().show(
                    childFragmentManager,
                    "FeedbackInputDialog"
                )
                // Returning false after showing the dialog reports the click as not handled, so
                // the framework's default handling for the preference still runs.
                return false
            }

            "key_change_launcher" -> {
                (requireActivity() as? SettingsActivity)?.let { activity ->
                    if (activity.dependency.isRoleAvailable()) {
                        MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(
                                getString(
                                    R.string.change_default_home_dialog_title,
                                    getString(R.string.app_name)
                                )
                            )
                            .setMessage(R.string.change_default_home_dialog_message)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(
                                android.R.string.ok,
                                DialogInterface.OnClickListener { _, _ ->
                                    activity.dependency.requestRole()
                                }
                            )
                            .show()
                    } else {
                        activity.dependency.requestRole()
                    }
                }

                (requireActivity() as? SettingsActivity) ?: run {
                    Timber.d("onPreferenceClick: activity is not SettingsActivity")
                    requireActivity().showToast(R.string.toast_an_error_occurred)
                }

                // The change-launcher click is reported handled whichever branch ran; unknown keys
                // fall through to false.
                return true
            }
        }
        return false
    }
}
