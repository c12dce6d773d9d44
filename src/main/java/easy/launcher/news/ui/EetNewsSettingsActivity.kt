/*
 * Hosts the news settings screen: the activity sets up the layout and a toolbar with an up button,
 * and the nested fragment loads the preference list from XML. Clicking the hidden sources
 * preference opens EetNewsSourcesActivity.
 */
package easy.launcher.news.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import databinding.SettingsBinding
import res.R

class EetNewsSettingsActivity : BaseNewsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SettingsBinding>(this, R.layout.activity_eet_news_settings)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The Boolean from navigateUpTo is returned as the answer to whether the up press was
            // handled.
            navigateUpTo(intent)
        } else super.onOptionsItemSelected(item)
    }

    companion object {
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.eet_news_preferences)

            // If the XML has no preference with this key, findPreference returns null and no click
            // handler is set.
            findPreference<Preference>("news_pref_hidden_sources")?.run {
                setOnPreferenceClickListener {
                    startActivity(Intent(requireContext(), EetNewsSourcesActivity::class.java))
                    // Returning true marks the click as handled.
                    true
                }
            }
        }
    }
}
