/*
 * Casts the view model's repository to SearchConfigRepositoryImpl and sends true into its config
 * source's contentFlow, discarding the trySend result.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.data.repository.SearchConfigRepositoryImpl

// Reference to SearchContentViewModel.refreshConfig().
internal class RefreshConfigFunction(viewModel: SearchContentViewModel) : () -> Unit {
    private val viewModel = viewModel
    /**
     * Any other repository type makes the cast throw.
     */
    override fun invoke() = (viewModel.repository as SearchConfigRepositoryImpl).configSource.contentFlow.trySend(true).let { }
}
