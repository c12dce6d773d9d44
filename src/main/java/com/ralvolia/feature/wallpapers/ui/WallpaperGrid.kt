package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The wallpapers grid: one cell per entry of [items] (keyed by [key], spanned by [span] when
 * given, drawn by [itemContent] with the entry's index), then, while [loading], a full-width
 * progress row. [onLoadMore] runs each time the grid is scrolled to its last item.
 */
@Composable
fun WallpaperGrid(
    modifier: Modifier,
    loading: Boolean,
    columns: GridCells,
    state: LazyGridState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    span: (LazyGridItemSpanScope.(Int, Any?) -> GridItemSpan)?,
    items: List<Any?>,
    key: (Int, Any?) -> Any,
    itemContent: @Composable (Int, Any?) -> Unit,
    onLoadMore: () -> Unit,
) {
    LaunchedEffect(state) {
        EndlessLazyGridLoader(state, onLoadMore).invoke(this)
    }
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) {
        itemsIndexed(
            items = items,
            key = key,
            span = span?.let { lookup -> { index: Int, item: Any? -> lookup(this, index, item) } },
        ) { index, item ->
            itemContent(index, item)
        }
        // The progress row comes last, has no key and spans the whole line.
        if (loading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                WallpaperComposables.CONTENT_INSTANCE.invoke(currentComposer, 0)
            }
        }
    }
}
