/*
 * Holds the selected sort order and exposes the DAO's notes sorted by it. Writing sortByState
 * makes flatMapLatest cancel the collection for the old order and start a new one. In that
 * collection, each list the DAO emits passes through SortedNotesCollector before reaching
 * collectors of notes.
 */
package com.ralvolia.feature.notes.ui

import androidx.lifecycle.ViewModel
import notes.db.Note
import notes.db.NoteDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transform

class NotesSortViewModel(val notesDao: NoteDao) : ViewModel() {

    /** Orders the notes list can be sorted in. */
    enum class SortBy { LAST_MODIFIED, CREATED_AT, TITLE }

    /**
     * Starts at LAST_MODIFIED. sortOrder is its read-only view.
     */
    val sortByState = MutableStateFlow(NotesSortViewModel.SortBy.LAST_MODIFIED)
    val sortOrder: StateFlow<NotesSortViewModel.SortBy> = sortByState.asStateFlow()

    /** Puts a deleted note back (the snackbar's undo). */
    suspend fun insert(note: Note) = insertNote(notesDao, note)

    @OptIn(ExperimentalCoroutinesApi::class)
    val notes: Flow<List<Note>> = sortByState.flatMapLatest { sortBy ->
        notesDao.getAllNotes().transform { notesList ->
            SortedNotesCollector(this, sortBy).emit(notesList)
        }
    }
}
