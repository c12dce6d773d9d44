package com.ralvolia.news.core.ui.compose.browse

import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import com.ralvolia.core.ui.state.UiStateSuccess
import model.SourceItem

/**
 * The browse-sources list: pages of discovered sources (with their follow/block state) loaded by
 * [loadFirstPage] with a [SourcesRequest]; [manageSource] changes a source's preference.
 */
class BrowseSourcesViewModel(
    private val enrichedSources: EnrichedSourcesUseCase,
    internal val manageSource: SourcePreferencesUseCase,
) : PagedStateViewModel() {

    override fun withPage(pageReq: PageRequest, page: Int): PageRequest =
        SourcesRequest((pageReq as SourcesRequest).perPage, page)

    /** Sources are keyed by their id. */
    override fun hashOrZero(item: Any): Any? = (item as SourceItem).sourceId

    /** The use case returns every source as one page, so pages after the first are empty. */
    override suspend fun fetchPage(request: PageRequest): List<Any?> =
        if (request.page == 1) enrichedSources.getSources(null).data else emptyList()

    /** Replaces the listed source [sourceId] with what [mapper] makes of it, before it is stored. */
    fun updateSource(sourceId: String, mapper: (SourceItem) -> Any?) {
        val index = items.indexOfFirst { (it as? SourceItem)?.sourceId == sourceId }
        if (index < 0) return
        items[index] = mapper(items[index] as SourceItem)
        mutableState.value = UiStateSuccess(items.toList())
    }
}
