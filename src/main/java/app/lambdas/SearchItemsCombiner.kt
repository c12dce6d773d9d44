package app.lambdas

import app.ui.scrollhint.ScrollHintFragment
import com.ralvolia.core.network.NetworkResult
import feature.items.AdapterItem

/**
 * Builds the rows of a search list from two sources, selected by [kind]. Kind 3 puts the action
 * cards row of [fragment] (when there are cards) above the other rows.
 */
class SearchItemsCombiner(val fragment: ScrollHintFragment, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        else -> {
            // The cards row shows only while the cards result holds at least one card (a reload
            // keeps the last cards); the cards go to the row's own adapter.
            val cards = ((first as? NetworkResult<*>)?.data as List<*>?).orEmpty().filterIsInstance<AdapterItem>()
            val rows = (second as List<*>?).orEmpty().filterIsInstance<AdapterItem>()
            if (cards.isEmpty()) {
                rows
            } else {
                fragment.scrollCallback.submitList(cards)
                listOf<AdapterItem>(fragment.scrollState) + rows
            }
        }
    }
}
