package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * Clears focusManager's focus only while listState is scrolling; otherwise nothing happens.
 */
private suspend fun CoroutineScope.moreContentFocusEffect(
    listState: LazyGridState,
    focusManager: FocusManager,
) {
    if (listState.isScrollInProgress) focusManager.clearFocus()
}
