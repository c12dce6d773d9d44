/*
 * Animates the list to the selected item whenever the selected index changes, and a negative index
 * causes no scroll.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ScrollToSelectedEffect(selectedIndex: Int, listState: LazyListState) {
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) listState.animateScrollToItem(selectedIndex)
    }
}
