/*
 * Writes the edited note only when dirtyState is set. A note whose title and content are both
 * blank is deleted. A note with createdAt 0 is stored with both timestamps set, and any other note
 * gets a new lastModified. After a store, savedNote, noteState and the dirty flag are reset to
 * what was written.
 */
package com.ralvolia.feature.notes.ui

import com.ralvolia.core.analytics.AnalyticsManager
import timber.log.Timber

internal suspend fun NoteEditViewModel.save() {
    if (!dirtyState.value) {
        Timber.d("saveChanges: no changes to save")
        return
    }
    val noteToSave = noteState.value
    // A single timestamp is shared, so a new note's createdAt and lastModified come out equal.
    val ts = System.currentTimeMillis()
    Timber.d("saveChanges: note=$noteToSave, ts=$ts")
    when {
        // Checked first, so an emptied note is removed even if it was stored before.
        noteToSave.title.isBlank() && noteToSave.content.isBlank() -> {
            Timber.d("saveChanges: deleting empty note")
            notesDao.delete(noteToSave)
        }
        noteToSave.createdAt == 0L -> {
            Timber.d("saveChanges: creating new note")
            notesDao.upsert(noteToSave.copy(createdAt = ts, lastModified = ts))
            AnalyticsManager.logSimpleEvent("note_created")
            // What was stored becomes the saved state: a repeat save finds it clean, a later edit updates it.
            savedNote = noteToSave.copy(createdAt = ts, lastModified = ts)
            noteState.value = savedNote
            dirtyState.value = false
        }
        else -> {
            Timber.d("saveChanges: updating existing note")
            notesDao.upsert(noteToSave.copy(lastModified = ts))
            AnalyticsManager.logSimpleEvent("note_updated")
            savedNote = noteToSave.copy(lastModified = ts)
            noteState.value = savedNote
            dirtyState.value = false
        }
    }
}
