package app.lambdas

import app.ui.scrollhint.ScrollHintFragment
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AppFeatureSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AutocompleteSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SponsoredLinkSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.UninstallApplication
import feature.items.AdapterItem
import search.items.CustomSuggestRow
import search.items.HistorySuggestItem
import search.items.InfoSuggestItem
import search.items.SponsoredLinkItem
import search.items.TextSuggestItem
import search.items.TrendingTopicItem
import search.items.UninstallSuggestItem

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
            // Suggestions get the row of their kind, as on the search2 screen; other rows pass.
            val rows = (second as List<*>?).orEmpty().mapNotNull {
                when (it) {
                    is AppFeatureSuggestItem -> InfoSuggestItem(it.info)
                    is AutocompleteSuggestItem -> TextSuggestItem(it.text)
                    is SponsoredLinkSuggestItem -> SponsoredLinkItem(it.link)
                    is SearchHistorySuggestItem -> HistorySuggestItem(it.text)
                    is TrendingSearchSuggestItem -> TrendingTopicItem(it.topic)
                    is UninstallApplication -> UninstallSuggestItem(fragment.requireContext())
                    is CustomSuggestItem<*> -> CustomSuggestRow(it)
                    else -> it as? AdapterItem
                }
            }
            if (cards.isEmpty()) {
                rows
            } else {
                fragment.scrollCallback.submitList(cards)
                listOf<AdapterItem>(fragment.scrollState) + rows
            }
        }
    }
}
