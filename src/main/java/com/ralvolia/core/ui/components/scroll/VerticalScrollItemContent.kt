package com.ralvolia.core.ui.components.scroll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun VerticalScrollItemContent(scope: LazyItemScope, items: List<Any>, index: Int) {
    // An out-of-range index throws IndexOutOfBoundsException before the null pointer error.
    items[index]
    // No child layout is ever supplied for the item, so rendering it fails
    throw NullPointerException()
}
