/*
 * Sets the sort choice; assigning an equal value emits nothing.
 */
package com.ralvolia.feature.notes.ui

import kotlinx.coroutines.flow.MutableStateFlow

fun setSortBy(sortByState: MutableStateFlow<NotesSortViewModel.SortBy>, sortBy: NotesSortViewModel.SortBy) {
    sortByState.value = sortBy
}
