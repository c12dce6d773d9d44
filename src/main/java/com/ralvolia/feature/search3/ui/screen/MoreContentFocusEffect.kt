package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.C
import androidx.compose.ui.focus.h_2
import kotlinx.coroutines.CoroutineScope

/**
 * Calls h_2.a on focusManager only when listState.h.a() is true; otherwise nothing happens.
 */
private suspend fun CoroutineScope.moreContentFocusEffect(
    listState: C,
    focusManager: h_2,
) {
    if (listState.h.a()) h_2.a(focusManager)
}
