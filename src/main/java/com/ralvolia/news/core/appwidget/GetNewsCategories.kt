/*
 * Loads the news categories offered for one widget and streams the result into LiveData. It emits
 * Loading first, then a NetworkSuccess pairing the category list with the index of the saved
 * selection. If a later step throws, it emits ErrorState instead. Server categories are sorted by
 * name and placed after the top-stories entry, and a failed fetch falls back to the static list.
 */
package com.ralvolia.news.core.appwidget

import androidx.lifecycle.LiveDataScope
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import preferences.TextBindingAdapters
import java.util.concurrent.CancellationException

suspend fun LiveDataScope<Any>.getNewsCategories(viewModel: AppwidgetSourcesViewModel, appWidgetId: Int) {
    emit(Loading(null))
    try {
        // Cancellation is rethrown so that stopping the coroutine is not mistaken for a failed
        // fetch.
        val enrichedSourcesFromServer = try { viewModel.enrichedSources.sourceRepository.getSourceCategories().sortedBy { it.name } } catch (c: CancellationException) { throw c } catch (e: Exception) { null }
        val enrichedSources = enrichedSourcesFromServer?.let { listOf(AppwidgetSourcesViewModel.topStoriesCategory) + enrichedSourcesFromServer }
            ?: AppwidgetSourcesViewModel.categories
        val selectedSlug = TextBindingAdapters.getSelectedCategorySlug(viewModel.context, appWidgetId, enrichedSources.first().slug)
        val selectedIndex = enrichedSources.indexOfFirst { it.slug == selectedSlug }
        // indexOfFirst gives -1 for a saved slug that is no longer listed, which becomes 0.
        emit(NetworkSuccess(enrichedSources to selectedIndex.coerceAtLeast(0)))
    } catch (e: Exception) { emit(ErrorState(e, null)) }
}
