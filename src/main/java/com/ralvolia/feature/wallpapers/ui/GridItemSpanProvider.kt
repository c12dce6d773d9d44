/*
 * Lets a lazy grid ask for spans by index alone by looking the item up in items, so index must lie
 * within its bounds.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanProvider(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(spanOf(scope, index))
    }

    private fun spanOf(scope: LazyGridItemSpanScope, index: Int): Int {
        // Only the line span is kept and rewrapped in a new GridItemSpan.
        return span(scope, index, items[index]).currentLineSpan
    }
}
