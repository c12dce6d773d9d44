package com.ralvolia.feature.search.ui.components.spoco

import androidx.paging.PagingData
import androidx.paging.insertSeparators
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
        downstream.emit(value.insertSeparators(generator = insertAdsEvery(5)))
    }

}

/**
 * Separator generator that puts an ad slot after every [every]-th item of a page (by the item's
 * index in its page); nothing is added after the last item.
 */
internal fun insertAdsEvery(every: Int): suspend (Any?, Any?) -> Any? = { before, after ->
    if (before is PagerContentData && after != null && before.type == SpocoContentViewModel.Type.ITEM &&
        (before.index + 1) % every == 0
    ) {
        PagerContentData(before.index, SpocoContentViewModel.Type.AD, null)
    } else {
        null
    }
}
