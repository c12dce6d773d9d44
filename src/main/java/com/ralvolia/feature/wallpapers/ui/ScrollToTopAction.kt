/*
 * Suspending block that jumps the given grid state to its first item without animation, returning
 * once the jump is done.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.LazyGridState as C
import kotlinx.coroutines.CoroutineScope

class ScrollToTopAction(
    private val lazyGridState: C
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lazyGridState.scrollToItem(0)
    }
}
