/*
 * Stores each selected SourceFilter into the given Compose state, so readers of that state
 * recompose.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.compose.runtime.MutableState

internal class SourceFilterUpdater(
    private val filterState: MutableState<SourceFilter>,
) : (SourceFilter) -> Unit {
    override fun invoke(it: SourceFilter) {
        filterState.value = it
    }
}
