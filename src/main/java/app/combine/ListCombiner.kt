package app.combine

import app.closures.NewsTopicsFragment
import com.ralvolia.core.network.NetworkResult
import feature.items.AdapterItem

/**
 * Builds the rows of [fragment]'s headlines list from its two sources: the rows the first source
 * carries, the topics header row, then the rows of the selected topic's content. A source that is
 * a list of rows (or a result holding one) gives its rows; anything else (still loading, unset)
 * gives none. [kind] names the list (4: the news topics list); all kinds use this rule.
 */
class ListCombiner(private val fragment: NewsTopicsFragment, private val kind: Int) : (Any?, Any?) -> List<AdapterItem> {

    override fun invoke(first: Any?, second: Any?): List<AdapterItem> {
        val rows = mutableListOf<AdapterItem>()
        rows += rowsOf(first)
        rows += fragment.scrollState
        rows += rowsOf(second)
        return rows
    }

    private fun rowsOf(source: Any?): List<AdapterItem> {
        val content = (source as? NetworkResult<*>)?.data ?: source
        return (content as? List<*>).orEmpty().filterIsInstance<AdapterItem>()
    }
}
