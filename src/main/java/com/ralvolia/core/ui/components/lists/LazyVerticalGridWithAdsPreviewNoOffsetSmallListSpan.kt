/*
 * Turns a span function that takes item values into one that takes grid positions, passing
 * items[index] rather than the index itself.
 */
package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class LazyVerticalGridWithAdsPreviewNoOffsetSmallListSpan(
    private val span: (LazyGridItemSpanScope, Int) -> GridItemSpan,
    private val items: List<Int>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Example: items [5, 8] and index 1 calls span(scope, 8).
        return span.invoke(scope, items[index])
    }
}
