package app.closures

import app.adapters.AlertDialogBuilder
import com.bumptech.glide.c_2

/**
 * Fills the "Clear search history?" dialog of the results screen: OK clears the history, Cancel
 * only closes. [mode] 0 is the only dialog this builds.
 */
class SearchResultsAction(val fragment: SearchResultsFragment, val mode: Int) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        c_2.Q(builder) {}
        c_2.R(builder) { fragment.resultsViewModel.clearSearchHistory() }
    }
}
