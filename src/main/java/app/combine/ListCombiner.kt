package app.combine

import app.closures.NewsTopicsFragment
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.feature.search2_alt.ui.main.NewsSectionUiState
import com.ralvolia.feature.search2_alt.ui.main.rows
import feature.items.AdapterItem

/**
 * Builds the rows of [fragment]'s headlines list from its two sources: the rows the first source
 * carries, the topics header row, then the news of the selected topic. A source that is a list of
 * rows (or a result holding one) gives its rows; anything else (still loading, unset) gives none. [kind] names the list (4: the news topics list); all kinds use this rule.
 */
class ListCombiner(private val fragment: NewsTopicsFragment, private val kind: Int) : (Any?, Any?) -> List<AdapterItem> {

    override fun invoke(first: Any?, second: Any?): List<AdapterItem> {
        val rows = mutableListOf<AdapterItem>()
        rows += rowsOf(first)
        rows += fragment.scrollState
        // The selected topic's news; its topics become the chips of the topics row.
        rows += (second as? NewsSectionUiState)?.rows(fragment.requireContext(), fragment.scrollState.adapter).orEmpty()
        return rows
    }

    private fun rowsOf(source: Any?): List<AdapterItem> {
        val content = (source as? NetworkResult<*>)?.data ?: source
        return (content as? List<*>).orEmpty().filterIsInstance<AdapterItem>()
    }
}
