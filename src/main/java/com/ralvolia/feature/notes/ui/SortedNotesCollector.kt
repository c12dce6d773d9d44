/*
 * Sorts each incoming notes list by the chosen order and forwards the sorted copy downstream,
 * which lets it serve as the body of a Flow transform.
 */
package com.ralvolia.feature.notes.ui

import kotlinx.coroutines.flow.FlowCollector
import notes.db.Note

class SortedNotesCollector(
    private val downstream: FlowCollector<List<Note>>,
    private val sortBy: NotesSortViewModel.SortBy
) : FlowCollector<List<Note>> {
    override suspend fun emit(value: List<Note>) {
        val sorted = when (sortBy) {
            NotesSortViewModel.SortBy.TITLE -> value.sortedWith(NoteComparator(0))
            NotesSortViewModel.SortBy.LAST_MODIFIED -> value.sortedWith(NoteComparator(1))
            NotesSortViewModel.SortBy.CREATED_AT -> value.sortedWith(NoteComparator(2))
        }
        downstream.emit(sorted)
    }
}
