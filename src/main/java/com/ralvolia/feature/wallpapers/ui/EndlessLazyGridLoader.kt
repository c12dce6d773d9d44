package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.C
import androidx.compose.foundation.lazy.grid.q_2
import androidx.compose.runtime.c_2
import com.ralvolia.core.ui.components.lists.BooleanCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class EndlessLazyGridLoader(
    private val state: C,
    private val loadMore: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Equal values in a row are dropped, so the collector sees each change only once.
        val flow = c_2.y(LoadNextPageAction(state, 0)).distinctUntilChanged()
        flow.collect(BooleanCollector(loadMore, 1))
    }

    companion object {
        // True when the last visible item is the final item of the grid and not its first one
        fun C.isAtEnd(): Boolean {
            // Index 0 is excluded, so a one-item grid never counts as at end. For example, with 20
            // items and last visible index 19 this is true.
            val lastVisibleItem = g().l.lastOrNull() as q_2?
            return lastVisibleItem != null && lastVisibleItem.a != 0 && lastVisibleItem.a == g().o - 1
        }
    }
}
