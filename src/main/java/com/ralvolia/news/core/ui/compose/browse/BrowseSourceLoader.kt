/*
 * Asks the view model to load page 1 for the given source id, with 25 items per page.
 */
package com.ralvolia.news.core.ui.compose.browse

private class BrowseSourceLoader(private val viewModel: BrowseSourceViewModel, private val sourceId: String) {

    private val pageSize = 25

    suspend operator fun invoke() {
        viewModel.loadFirstPage(SourceRequest(sourceId, pageSize, 1))
    }

}
