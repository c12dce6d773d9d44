package app.listeners

import android.view.View
import androidx.core.os.bundleOf
import feedback.FeedbackDialogFragment
import app.ui.binding.SearchActionCardsBinding
import appwidget.TrampolineIntents
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.search2.ui.main.SearchActivityCallback1
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.launcher.qsb.ClockDateContainerView
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity as SearchActivityAltB

/** Click listener with one captured value; [kind] selects the behavior. */
class SwitchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The target is cast to the type its kind expects, so a target of the wrong type throws
     * ClassCastException only when the click happens. Any kind above 28 runs the target as a
     * no-argument function. The other kinds were click handlers of library classes (launcher3,
     * Braze, ad SDKs, Material) merged in here by the shrinker; those libraries keep their own
     * handlers, so nothing in the app creates those kinds.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val p = target as SearchResultsPresenter
                val activity = p.activity
                val intent = f_2.r(SponsoredPostsActivity::class, activity, SearchActivityCallback1(activity, 8))
                intent.addNewTaskClearTopFlags()
                activity.startActivity(intent)
            }
            2 -> {
                val c = target as SearchActionCardsBinding
                c.searchInput.requestFocus()
            }
            3 -> {
                val a = target as SearchActivityAltB
                a.startVoiceRecognition(bundleOf("location" to "search_bar"))
            }
            5 -> {
                val f = target as ClockDateContainerView.ClockDateFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                TrampolineIntents.pendingIntentFor(f.requireActivity(), 0, NewsClockAppwidgetProvider::class.java, NewsIntents.createMainIntent(f.requireActivity())).send()
            }
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // instance state, where dismiss would throw.
            28 -> (target as FeedbackDialogFragment).dismissAllowingStateLoss()
            else -> (target as Function0<*>)()
        }
    }
}
