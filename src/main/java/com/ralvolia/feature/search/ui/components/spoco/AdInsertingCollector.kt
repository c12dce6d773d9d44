package com.ralvolia.feature.search.ui.components.spoco

import androidx.paging.D
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector so every emitted PagingData gets ads inserted before forwarding;
 * viewModel is not stored.
 */
class AdInsertingCollector(
    val downstream: FlowCollector<PagingData<Any>>,
    viewModel: SpocoContentViewModel,
) : FlowCollector<PagingData<Any>> {

    override suspend fun emit(value: PagingData<Any>) {
        // Insert ads every 5 items before passing the page downstream
        downstream.emit(D.d(value, insertAdsEvery(5)))
    }

}
