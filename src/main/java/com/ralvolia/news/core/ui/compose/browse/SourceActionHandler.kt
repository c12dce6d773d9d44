/*
 * Applies a block, allow or follow action to a tapped source item, chosen by an integer action.
 * The item is first updated through a SourceStateMapper whose mode sets the matching flags. Then
 * the matching mark call is launched in the view model's scope. Any action other than 0 or 1 means
 * follow.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.SourceItem
import model.toSource2

class SourceActionHandler(
    private val viewModel: BrowseSourcesViewModel,
    private val action: Int,
) : (SourceItem) -> Unit {
    override fun invoke(it: SourceItem) {
        when (action) {
            0 -> {
                viewModel.updateSource(it.sourceId, SourceStateMapper(mode = 1))
                viewModel.viewModelScope.launch { viewModel.markBlocked(it.toSource2()) }
            }

            1 -> {
                viewModel.updateSource(it.sourceId, SourceStateMapper(mode = 2))
                viewModel.viewModelScope.launch { viewModel.markAllowed(it.toSource2()) }
            }

            else -> {
                viewModel.updateSource(it.sourceId, SourceStateMapper(mode = 3))
                viewModel.viewModelScope.launch { viewModel.markFollowed(it.toSource2()) }
            }
        }
    }
}
