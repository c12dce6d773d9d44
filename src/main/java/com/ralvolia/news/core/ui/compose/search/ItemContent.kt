/*
 * Renders one search suggestion row, choosing the source or trending composable by subtype and
 * giving it a click callback bound to that suggestion.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ItemContent(
    items: List<SearchSuggestion>,
    index: Int,
    onSourceClick: (SearchSuggestion) -> Unit,
    onTrendingClick: (SearchSuggestion) -> Unit,
) {
    val item = items[index]
    // Suggestions of any other subtype render nothing.
    when (item) {
        is NewsSourceSuggestion -> {
            // Keyed on callback and item, so the bound lambda is rebuilt only when either changes.
            val rememberedValue = remember(onSourceClick, item) {
                { onSourceClick.invoke(item) }
            }
            SourceItem(item, rememberedValue)
        }

        is TrendingSearchSuggestion -> {
            val obj2 = remember(onTrendingClick, item) {
                { onTrendingClick.invoke(item) }
            }
            TrendingItem(item, obj2)
        }
    }
}
