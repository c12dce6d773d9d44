/*
 * Watches global focus changes to expand the search screen when its input gains focus and to
 * collapse it when the input loses focus to nothing. Expanding shows the editing fragment, sets
 * the input height to 44 dp, clears the search bar's start margin and shows the back icon. It then
 * starts a delayed transition and animates the background color and card elevation through the
 * activity. Collapsing shows the other fragment and calls collapseSearchBar. mode picks which
 * binding and activity subtypes the constructor arguments are cast to, so they must match.
 */
package app.search.actions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.transition.TransitionManager
import app.di.ServiceFactory
import app.ui.binding.SearchActionCardsBinding
import app.ui.binding.SearchScreenBaseBinding
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.feature.search2_alt.ui.main.ClearHintAction
import com.ralvolia.feature.search2_alt.ui.main.SetHintAction
import timber.log.Timber
import transition.callbacks.TimedTransition
import units.dpToPx

class SearchFocusChangeListener(
    val binding: ViewDataBinding,
    val activity: SearchActivity,
    val mode: Int
) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        when {
            mode != 0 -> {
                // A nonzero mode requires a SearchScreenBaseBinding and the search2_alt activity.
                // Any other types throw ClassCastException on the first focus change.
                val binding = binding as SearchScreenBaseBinding
                val activity = activity as com.ralvolia.feature.search2_alt.ui.main.SearchActivity

                Timber.d("onGlobalFocusChange: oldFocus=$oldFocus, newFocus=$newFocus")
                if (newFocus == binding.searchInput) {
                    // This guard makes repeated focus events on the input do nothing once the home
                    // fragment is current, so the expansion and its animations run only once.
                    if (activity.currentFragment != activity.homeFragment) {
                        activity.showHomeFragment()
                        val searchEditText = binding.searchInput
                        val layoutParams = searchEditText.layoutParams
                        layoutParams.height = dpToPx(44)
                        // Assigning layoutParams back is what requests a new layout. Changing the
                        // height on the object alone would not be applied.
                        searchEditText.layoutParams = layoutParams

                        val searchBar = binding.searchBar
                        // When the parameters are not MarginLayoutParams, the safe cast skips the
                        // margin change, but the parameters are still reassigned.
                        val l = searchBar.layoutParams
                        (l as? ViewGroup.MarginLayoutParams)?.marginStart = 0
                        searchBar.layoutParams = l

                        val backIcon = binding.backIcon
                        backIcon.setVisibility(View.VISIBLE)

                        // The layout changes above take effect on the next layout pass, which this
                        // transition animates over the platform's short animation time. The two
                        // hint actions are handed to TimedTransition.
                        TransitionManager.beginDelayedTransition(binding.root as ViewGroup,
                            TimedTransition(
                                activity.resources.getInteger(android.R.integer.config_shortAnimTime)
                                    .toLong(),
                                ClearHintAction(binding, 1),
                                SetHintAction(binding, activity, 0)
                            ))

                        // The background moves to the surface-variant color. Passing false to the
                        // elevation animation pairs with CardElevationAnimatorListener's
                        // non-inverted blend toward the background color.
                        activity.animateBackgroundColor(ThemeAttrs.getColorSurfaceVariant(activity))
                        activity.animateCardElevation(false)
                    }
                } else {
                    // Collapsing happens only when focus leaves the input and no view takes it. If
                    // focus moves to another view, the screen stays expanded.
                    if (oldFocus == binding.searchInput && newFocus == null) {
                        if (activity.currentFragment != activity.suggestionsFragment) {
                            activity.showSuggestionsFragment()
                            activity.collapseSearchBar(binding)
                        }
                    }
                }
            }

            else -> {
                // Alt B
                val binding = binding as SearchActionCardsBinding
                // Mode 0 requires a SearchActionCardsBinding and the search2_alt_b activity.
                val activity = activity as com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity

                Timber.d("onGlobalFocusChange: oldFocus=$oldFocus, newFocus=$newFocus")
                if (newFocus == binding.searchInput) {
                    // This branch follows the same expand steps, but it checks and shows
                    // suggestFragment instead of the home fragment.
                    if (activity.getCurrentFragment() != activity.suggestFragment) {
                        activity.showSuggestFragment()

                        val duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                        val searchEditText = binding.searchInput
                        val layoutParams = searchEditText.layoutParams
                        layoutParams.height = dpToPx(44)
                        searchEditText.layoutParams = layoutParams

                        val searchBar = binding.searchBar
                        val l = searchBar.layoutParams
                        (l as? ViewGroup.MarginLayoutParams)?.marginStart = 0
                        searchBar.layoutParams = l

                        val backIcon = binding.backIcon
                        backIcon.setVisibility(View.VISIBLE)

                        // Apart from the fragments involved, this is the only difference from the
                        // other branch: two ServiceFactory instances are passed to TimedTransition
                        // instead of the hint actions.
                        TransitionManager.beginDelayedTransition(binding.root as ViewGroup,
                            TimedTransition(
                            duration,
                            ServiceFactory(3),
                            ServiceFactory(4)
                        )
                        )

                        activity.animateBackgroundColor(ThemeAttrs.getColorSurfaceVariant(activity))
                        activity.animateElevation(false)
                    }
                } else {
                    // The nested checks match the other branch's single condition: the input lost
                    // focus, nothing gained it, and resultsFragment is not already current.
                    if (oldFocus == binding.searchInput) {
                        if (newFocus == null) {
                            if (activity.getCurrentFragment() != activity.resultsFragment) {
                                activity.showResultsFragment()
                                activity.collapseSearchBar(binding)
                            }
                        }
                    }
                }
            }

        }
    }
}
