package com.ralvolia.feature.notes.ui

import notes.db.Note

internal suspend fun NoteEditViewModel.findNoteById(id: Long) {
    if (id != Note.EMPTY.id) {
        noteState.value = notesDao.getNote(id)
        dirtyState.value = false
        savedNote = noteState.value
    } else {
        // No existing note: store a fresh empty one and edit it
        val newId = notesDao.insert(Note.EMPTY)
        noteState.value = Note.EMPTY.copy(id = newId)
        // Marked dirty so save() runs; if left blank, save() deletes this new row.
        dirtyState.value = true
        savedNote = Note.EMPTY
    }
}
