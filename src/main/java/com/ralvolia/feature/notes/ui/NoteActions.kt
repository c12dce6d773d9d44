/*
 * Deletes or inserts one note through the given NoteDao, then logs an analytics event once that
 * database call returns.
 */
package com.ralvolia.feature.notes.ui

import androidx.room.util.performSuspending
import com.ralvolia.core.analytics.AnalyticsManager
import notes.db.Note
import notes.db.NoteDao
import notes.db.NoteDaoLambda

suspend fun deleteNote(notesDao: NoteDao, note: Note) {
    notesDao.delete(note)
    AnalyticsManager.logSimpleEvent("note_deleted")
}

suspend fun insertNote(notesDao: NoteDao, note: Note) {
    // If this call throws, the analytics event below is never logged.
    performSuspending(notesDao.database, false, true, NoteDaoLambda(notesDao, note, 1))
    AnalyticsManager.logSimpleEvent("note_restored")
}
