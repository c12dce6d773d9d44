package io.fentevan.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class ScrollbarDrawer(
    private val listState: LazyListState,
    private val thumbColor: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // The list is drawn first so the thumb paints over it.
            drawContent()

            val totalItems = listState.layoutInfo.totalItemsCount
            val visibleItems = listState.layoutInfo.visibleItemsInfo.size

            // Nothing to draw while the list is empty or not laid out
            if (totalItems == 0 || visibleItems == 0) return

            val hiddenItems = (totalItems - visibleItems).coerceAtLeast(0)
            // Clamping keeps the position ratio within 0..1. Example: 100 items with 10 visible
            // and the first at index 45 on 1000px gives a 100px thumb at offset 450.
            val firstVisibleItemIndex = listState.firstVisibleItemIndex.coerceAtMost(hiddenItems)

            // Calculate scrollbar height as ratio of visible to total items
            val scrollbarHeight = size.height * (visibleItems.toFloat() / totalItems)

            val minScrollbarHeight = 24.dp.toPx()
            // The minimum applies to height, and the offset is computed from the clamped
            // height so the thumb stays within the list.
            val actualScrollbarHeight = maxOf(scrollbarHeight, minScrollbarHeight)

            // Calculate scroll ratio for position
            val scrollOffset = if (hiddenItems > 0) {
                (size.height - actualScrollbarHeight) * (firstVisibleItemIndex.toFloat() / hiddenItems)
            } else 0f

            val scrollbarWidth = 4.dp.toPx()
            val scrollbarX = size.width - scrollbarWidth

            // The thumb is always drawn but stays transparent unless a scroll is in progress.
            drawRect(
                color = thumbColor,
                topLeft = Offset(scrollbarX, scrollOffset),
                size = Size(scrollbarWidth, actualScrollbarHeight),
                alpha = if (listState.isScrollInProgress) 1f else 0f
            )
        }
    }
}
