package com.ralvolia.feature.notes.ui

import androidx.lifecycle.ViewModel
import notes.db.NoteDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transform

class NotesSortViewModel(private val notesDao: NoteDao) : ViewModel() {

    /**
     * Notes start in last-modified order until another order is set.
     */
    private val sortByState = MutableStateFlow(EetNotesListViewModel.SortBy.LAST_MODIFIED)
    val sortOrder: StateFlow<EetNotesListViewModel.SortBy> = sortByState.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val notes: Flow<List<NoteWord>> = sortByState.flatMapLatest { sortBy ->
        notesDao.getAllNotes().transform { notesList ->
            SortedNotesCollector(this, sortBy).emit(notesList)
        }
    }
}
