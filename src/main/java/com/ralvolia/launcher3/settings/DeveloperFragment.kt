/*
 * Fills the developer screen. Identifier rows take their summary from the analytics hub, the
 * default preferences or Clarity, and get a DeveloperCopyListener holding that value. Action rows
 * get a DeveloperClickListener or SettingsFactory chosen by an integer code. Two keyless rows are
 * then appended in code. shareText is a separate helper that sends plain text through the system
 * chooser.
 */
package com.ralvolia.launcher3.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import androidx.preference.Preference
import app.extensions.getDefaultPrefs
import com.android.launcher3.R
import com.android.launcher3.SettingsFactory
import com.ralvolia.core.analytics.AnalyticsManager2
import com.microsoft.clarity.Clarity

class DeveloperFragment: BasePreferenceFragment() {

    override fun getXmlResId() = R.xml.launcher_setting_developer_pref

    /**
     * Each copy listener gets a distinct index from 0 to 4, and each click listener a distinct
     * code, so any new row needs its own unused number.
     */
    override fun setupPreferences() {

        findPreference<Preference>("dev_user_id")?.let { p ->
            val id = AnalyticsManager2.getHub().getString("user_id", null)
            p.summary = id
            p.setOnPreferenceClickListener(DeveloperCopyListener(this, id, 0))
        }

        findPreference<Preference>("dev_user_class")?.let { p ->
            val id = AnalyticsManager2.getHub().getString("user_class", null)
            p.summary = id
            p.setOnPreferenceClickListener(DeveloperCopyListener(this, id, 1))
        }

        findPreference<Preference>("dev_advertising_id")?.let { p ->
            val id = AnalyticsManager2.getHub().getString("advertising_id", null)
            p.summary = id
            p.setOnPreferenceClickListener(DeveloperCopyListener(this, id, 2))
        }

        findPreference<Preference>("dev_braze_device_id")?.let { p ->
            val id = requireActivity().getDefaultPrefs().getString("braze_device_id", null)
            p.summary = id
            p.setOnPreferenceClickListener(DeveloperCopyListener(this, id, 3))
        }

        findPreference<Preference>("dev_clarity_session_url")?.let { p ->
            val url = Clarity.getCurrentSessionUrl()
            p.summary = url
            p.setOnPreferenceClickListener(DeveloperCopyListener(this, url, 4))
        }

        findPreference<Preference>("dev_admob_mediation")?.let { p ->
            p.setOnPreferenceClickListener(SettingsFactory(27))
        }

        findPreference<Preference>("dev_crash_logs")?.let { p ->
            p.setOnPreferenceClickListener(DeveloperClickListener(this, 2))
        }

        findPreference<Preference>("dev_restart_app")?.let { p ->
            p.setOnPreferenceClickListener(DeveloperClickListener(this, 3))
        }

        findPreference<Preference>("dev_debug_review")?.let { p ->
            p.setOnPreferenceClickListener(DeveloperClickListener(this, 4))
        }

        // Rows built here have no key, so findPreference cannot reach them, and they are added
        // after every row from the XML.
        preferenceScreen.addPreference(
            Preference(requireActivity(), null).apply {
                this.title = "Koin Dependencies"
                // Inside apply, this is the new Preference, so the fragment must be named
                // explicitly.
                this.setOnPreferenceClickListener(DeveloperClickListener(this@DeveloperFragment, 0))
            }
        )

        preferenceScreen.addPreference(
            Preference(requireActivity(), null).apply {
                this.title = "Search Activity Chooser"
                this.setOnPreferenceClickListener(DeveloperClickListener(this@DeveloperFragment, 1))
            }
        )

    }

    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {

    }

    /**
     * Sends subject and content, either of which may be null, as a text/plain ACTION_SEND through
     * a chooser with the default title. The calling package and activity are recorded under both
     * the androidx and support-library extra keys.
     */
    fun shareText(subject: String?, content: String?) {
        val activity = requireActivity()
        val intent = Intent().setAction(Intent.ACTION_SEND)
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        // NEW_DOCUMENT lets the chosen share target open as its own document task instead of
        // stacking on this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Unwrap the context chain until the hosting activity is found
        var current: Context? = activity
        var hostActivity: Activity? = null
        // The loop walks baseContext links until it finds an Activity, and it stops with no host
        // once a context is not a ContextWrapper.
        while (current is ContextWrapper) {
            if (current is Activity) {
                hostActivity = current
                break
            }
            current = current.baseContext
        }
        if (hostActivity != null) {
            val callingActivity = hostActivity.componentName
            intent.putExtra(
                "androidx.core.app.EXTRA_CALLING_ACTIVITY",
                callingActivity
            )
            intent.putExtra(
                "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                callingActivity
            )
        }
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, content as CharSequence?)
        intent.action = Intent.ACTION_SEND
        // Any stream extra, clip data and read-URI grant are removed so that only the text is
        // offered to the target.
        intent.removeExtra(Intent.EXTRA_STREAM)
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        activity.startActivity(Intent.createChooser(intent, null as CharSequence?))
    }

}
