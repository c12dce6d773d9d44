package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * Item content for a looped list: maps any index to a real item and its index in [listItems].
 */
internal fun <T> loopedItemContent(
    listItems: List<T>,
    itemContent: @Composable (item: T, index: Int) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val mappedIndex = index % listItems.size
    val mappedItem = listItems[mappedIndex]
    itemContent(mappedItem, mappedIndex)
}

/**
 * Page content for a looped pager: maps the page to a real item and passes the unmapped page on.
 */
internal fun <T> loopedPageContent(
    listItems: List<T>,
    pageContent: @Composable PagerScope.(item: T, page: Int) -> Unit,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val mappedItem = listItems[page % listItems.size]
    pageContent(mappedItem, page)
}
