/*
 * Handles a tap on a search history chip. It runs a search for the chip's text through the search
 * activity's service, passing "recent", and then saves that text as a suggestion in the history
 * view model.
 */
package search.items

import android.view.View
import app.ui.scrollhint.ScrollHintFragment
import com.ralvolia.core.ui.recyclerview.loop.helpers.requireSearchActivity
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.google.android.material.chip.Chip
import feature.binding.BindingViewHolder
import timber.log.Timber

class SearchHistoryClickListener(
    val presenter: SearchActions,
    val chip: Chip,
    val item: SearchHistorySuggestItem,
    val holder: BindingViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        // presenter must be a ScrollHintFragment, and its lazyDependency must hold a
        // SearchHistoryViewModel, or these casts throw.
        val fragment = presenter as ScrollHintFragment
        Timber.d("onSearchHistoryItemClicked: item=${item}, position=$position")
        fragment.requireSearchActivity().searchService.performSearch(
            item.text,
            "recent",
        )

        (fragment.
            lazyDependency
            .value as SearchHistoryViewModel)
            .saveSuggestion(item.text)
    }
}
