package io.fentevan.ui.components

import androidx.compose.runtime.snapshotFlow

private suspend fun observeNearEnd(
    nearEnd: androidx.compose.runtime.State<Boolean>,
    currentIsLoadingMore: androidx.compose.runtime.State<Boolean>,
    currentOnLoadMore: androidx.compose.runtime.State<() -> Unit>,
) {
    // The pair is emitted only on change, so each entry into near-end while idle loads once.
    snapshotFlow { nearEnd.value to currentIsLoadingMore.value }
        .collect { (near, loading) ->
            if (near && !loading) {
                currentOnLoadMore.value()
            }
        }
}
