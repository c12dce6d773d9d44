/*
 * Exposes the notes table as LiveData. Room's invalidation tracker re-runs a select-all query
 * through the DAO callable whenever the notes table changes, and NotesMapper converts each result
 * before observers see it.
 */
package com.ralvolia.feature.notes.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.room.RoomSQLiteQuery
import callables.NotesCallable
import mappers.NotesMapper
import notes.NotesDao

class EetNotesViewModel(private val notesDao: NotesDao) : ViewModel() {

    // Live query over the notes table, re-run whenever the table changes
    val notes =
        RoomSQLiteQuery.acquire("SELECT * FROM notes", 0)
            .let { query ->
                notesDao.__db.invalidationTracker
                    .createLiveData(arrayOf("notes"), false, NotesCallable(2, notesDao, query))
            }
            .map(NotesMapper.TO_NOTES)
}
