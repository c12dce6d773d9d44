package fragments

import app.adapters.AlertDialogBuilder
import app.closures.SearchResultsFragment
import com.bumptech.glide.c_2
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem

/**
 * Fills the "Delete item?" dialog of a long-pressed history chip: OK deletes [item] from the
 * search history, Cancel only closes. [mode] 0 is the only dialog this builds.
 */
class DeleteHistoryItemAction(
    val mode: Int,
    val fragment: SearchResultsFragment,
    val item: SearchHistorySuggestItem,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        c_2.Q(builder) {}
        c_2.R(builder) { fragment.resultsViewModel.deleteSuggestion(item.text) }
    }
}
