/*
 * Holds the note under edit and a dirty flag, each as a mutable flow plus a read-only view;
 * editors write noteState and then call updateDirty.
 */
package com.ralvolia.feature.notes.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import notes.db.Note
import notes.db.NoteDao

class NoteEditViewModel(val notesDao: NoteDao) : ViewModel() {
    val noteState: MutableStateFlow<Note> = MutableStateFlow(Note.EMPTY)
    val noteFlow: StateFlow<Note> = noteState.asStateFlow()
    val dirtyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dirtyFlow: StateFlow<Boolean> = dirtyState.asStateFlow()
    /**
     * Starts as Note.EMPTY, so an untouched new note compares equal and is not dirty.
     */
    var savedNote: Note = Note.EMPTY

    // The note is dirty while it differs from the last saved version
    fun updateDirty() {
        dirtyState.value = noteState.value != savedNote
    }
}
