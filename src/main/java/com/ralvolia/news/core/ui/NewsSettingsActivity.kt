/*
 * Shows the news settings screen. The activity sets up a themed, data-bound layout with an
 * up-enabled toolbar. Its nested SettingsFragment loads the preference XML, attaches click
 * listeners to three entries and fills in the app version summary.
 */
package com.ralvolia.news.core.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.color.DynamicColors
import common.AppVersionHelper
import databinding.ActivityNewsSettingsBinding
import news.SettingsBaseActivity
import news.SettingsClickListener
import res.R

class NewsSettingsActivity : SettingsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so the inflated views pick up dynamic colors on devices
        // that support them; elsewhere the call changes nothing.
        DynamicColors.applyToActivityIfAvailable(this)

        val activityBinding = DataBindingUtil.setContentView<ActivityNewsSettingsBinding>(this, R.layout.activity_news_settings)
        activityBinding.lifecycleOwner = this
        setSupportActionBar(activityBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow goes through navigateUpTo with this activity's own intent, and that call's
        // boolean becomes the return value.
        return if (id == android.R.id.home) {
            navigateUpTo(intent)
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.news_core_preferences)
            // Each listener gets the fragment plus an index, 0, 1 or 2, that differs per
            // preference; findPreference returns null for a key absent from the XML, and then no
            // listener is attached.
            findPreference<Preference>("news_pref_manage_sources")?.onPreferenceClickListener = SettingsClickListener(this, 0)
            findPreference<Preference>("news_pref_feedback")?.onPreferenceClickListener = SettingsClickListener(this, 1)
            findPreference<Preference>("news_pref_clear_cache")?.onPreferenceClickListener = SettingsClickListener(this, 2)
            findPreference<Preference>("news_pref_app_version")?.let {
                // onCreatePreferences runs while the fragment is attached during creation, so
                // requireActivity has an activity to return.
                it.summary = AppVersionHelper.versionName(requireActivity())
            }
        }

        companion object {
            private const val settingsVersion = 0
        }
    }

    companion object
}
