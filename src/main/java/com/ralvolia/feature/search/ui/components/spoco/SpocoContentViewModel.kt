package com.ralvolia.feature.search.ui.components.spoco

import androidx.lifecycle.k0_2
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.m_2
import androidx.paging.z0_2
import com.ralvolia.core.result.mapCatching
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.core.search.data.repository.spocoContentFlow
import com.ralvolia.core.ui.state.resultAsUiState
import com.ralvolia.core.ui.state.toStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class SpocoContentViewModel(
    private val searchRepository: SearchRepository,
) : k0_2() {

    // 1. The source of truth for the configuration
    private val contentKey = MutableStateFlow("custom_content")

    // 2. The Paged Stream
    val pagedContent: SharedFlow<*> =
        run {
            // The cast to PagingData<Any> is unchecked at runtime because of generic erasure.
            val pages =
                z0_2(Jd.b_2(4)) {
                    // The factory builds a fresh FeedPagingSource on each invocation, and it
                    // always loads results for an empty query.
                    FeedPagingSource(
                        feedLoader = {
                            searchRepository.search("")
                        }
                    )
                }.a as Flow<PagingData<Any>>
            // Every PagingData passes through AdInsertingCollector before reaching subscribers,
            // and the resulting flow is tied to viewModelScope.
            m_2.a(
                flow { pages.collect(AdInsertingCollector(this, this@SpocoContentViewModel)) },
                viewModelScope,
            )
        }

    // 3. One-off Data
    val uiState: StateFlow<*> =
        searchRepository.spocoContentFlow()
            .mapCatching { it }
            .resultAsUiState()
            .toStateFlow(viewModelScope)
}
