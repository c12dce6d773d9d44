package com.ralvolia.feature.search.ui.components.spoco

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvolia.core.result.mapCatching
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.core.search.data.repository.spocoContentFlow
import com.ralvolia.core.ui.state.resultAsUiState
import com.ralvolia.core.ui.state.toStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class SpocoContentViewModel(
    private val searchRepository: SearchRepository,
) : ViewModel() {

    /** Kinds of entry in the paged content: a sponsored post or an ad slot between posts. */
    enum class Type { ITEM, AD }

    // 1. The source of truth for the configuration
    private val contentKey = MutableStateFlow("custom_content")

    // 2. The Paged Stream
    val pagedContent: Flow<*> =
        run {
            // The cast to PagingData<Any> is unchecked at runtime because of generic erasure.
            val pages =
                Pager(PagingConfig(pageSize = 4)) {
                    // The factory builds a fresh BottomSpocoPagingSource on each invocation, and
                    // it always loads results for an empty screen name.
                    BottomSpocoPagingSource(searchRepository, "")
                }.flow as Flow<PagingData<Any>>
            // Every PagingData passes through AdInsertingCollector before reaching subscribers,
            // and the resulting flow is tied to viewModelScope.
            flow { pages.collect(AdInsertingCollector(this, this@SpocoContentViewModel)) }
                .cachedIn(viewModelScope)
        }

    // 3. One-off Data
    val uiState: StateFlow<*> =
        searchRepository.spocoContentFlow()
            .mapCatching { it }
            .resultAsUiState()
            .toStateFlow(viewModelScope)
}
