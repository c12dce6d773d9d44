/*
 * Writes every sortOrder emission from the view model into the given Compose state while
 * collection runs.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.runtime.MutableState

internal suspend fun EetNotesListActivity.collectSortBy(
    sortBy: MutableState<NotesSortViewModel.SortBy>
) {
    with(viewModelOf()) {
        sortOrder.collect {
            sortBy.value = it
        }
    }
}
