package app.di2

import app.ui.scrollhint.NewsTopicsFragment
import com.ralvolia.core.network.NetworkResult
import feature.items.AdapterItem

/**
 * Builds the rows of the news topics list from two sources, selected by [kind]. Kind 2 gives the
 * action cards row of [fragment] (when there are cards), the topics header row, then the rows the
 * selected topic carries.
 */
class LambdaSwitch(val fragment: NewsTopicsFragment, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val rows = mutableListOf<AdapterItem>()
        // The cards (a reload keeps the last ones) go to the cards row's own adapter; without
        // cards the row is left out.
        val cards = ((first as? NetworkResult<*>)?.data as List<*>?).orEmpty().filterIsInstance<AdapterItem>()
        if (cards.isNotEmpty()) {
            fragment.topicsCallback.submitList(cards)
            rows += fragment.topicsStateHolder
        }
        rows += fragment.topicsLoader
        // The selected topic's content: its rows when it is a list of them (or a result holding
        // one), nothing while it is still loading or unset.
        val content = (second as? NetworkResult<*>)?.data ?: second
        rows += (content as? List<*>).orEmpty().filterIsInstance<AdapterItem>()
        return rows
    }
}
