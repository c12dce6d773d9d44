package app.di2

import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel

/**
 * Trailing-icon click of a suggestion row; [kind] selects the action. Kind 10 deletes the clicked
 * search-history entry through the [target] SearchHistoryViewModel; the row index is not used.
 */
class TrailingIconClickAction(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(item: Any?, index: Any?): Any? = when (kind) {
        10 -> {
            // Only history rows carry a trailing icon, so the item must be a history suggestion.
            (target as SearchHistoryViewModel).deleteSuggestion((item as SearchHistorySuggestItem).text)
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
