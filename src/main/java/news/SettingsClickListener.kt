/*
 * Runs the news settings action picked by the type given at construction: open the sources
 * browser, show the feedback dialog or empty the cache directory.
 */
package news

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import feedback.FeedbackDialogFragment
import res.R

/** Clicks of the news settings entries: 0 manage sources, 1 feedback, 2 clear cache. */
class SettingsClickListener(private val fragment: Fragment, private val type: Int) :
    Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = fragment.requireContext()
        when (type) {
            0 -> fragment.startActivity(
                Intent(context, NewsMainActivity::class.java).putExtra("news_compose_route", "news_browse_sources")
            )
            1 -> FeedbackDialogFragment().show(fragment.childFragmentManager, "FeedbackInputDialog")
            2 -> {
                // A null from listFiles skips deletion; only the directory's contents are removed,
                // not the directory itself.
                context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                Toast.makeText(context, R.string.news_pref_cache_cleared, Toast.LENGTH_SHORT).show()
            }
        }
        // Returning true marks the click handled, even for a type with no action.
        return true
    }
}
