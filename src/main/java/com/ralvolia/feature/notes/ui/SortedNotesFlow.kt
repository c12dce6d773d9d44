/*
 * Emits a flow built from a query on the notes table combined with the chosen sort order.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material3.internal.F_2
import androidx.lifecycle.i_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import queries.NotesQuery

suspend fun FlowCollector<Any?>.emitSortedNotes(
    viewModel: NotesSortViewModel,
    sortBy: NotesSortViewModel.SortBy
) {
    // Observes the "notes" table and re-queries whenever it changes
    val notesFlow = i_2.a(viewModel.notesDao.database.k().b(arrayOf("notes"), NotesQuery(11)))
    // emitAll suspends until the wrapped flow completes or collection is cancelled.
    emitAll(F_2(notesFlow, sortBy, 13))
}
