package com.ralvolia.feature.notes.ui

import kotlinx.coroutines.flow.FlowCollector

class SortedNotesCollector(
    private val downstream: FlowCollector<List<NoteWord>>,
    private val sortBy: EetNotesListViewModel.SortBy
) : FlowCollector<List<NoteWord>> {
    /**
     * Each emission is sorted into a new list, and an empty list passes through empty.
     */
    override suspend fun emit(value: List<NoteWord>) {
        val sorted = when (sortBy) {
            // Comparator modes 0, 1 and 2 sort by title, last modified and created time.
            EetNotesListViewModel.SortBy.TITLE -> value.sortedWith(NoteComparator(0))
            EetNotesListViewModel.SortBy.LAST_MODIFIED -> value.sortedWith(NoteComparator(1))
            EetNotesListViewModel.SortBy.CREATED_AT -> value.sortedWith(NoteComparator(2))
        }
        downstream.emit(sorted)
    }
}
