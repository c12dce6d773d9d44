/*
 * Deletes whatever note noteState holds, then logs note_deleted.
 */
package com.ralvolia.feature.notes.ui

import com.ralvolia.core.analytics.AnalyticsManager

internal suspend fun NoteEditViewModel.delete() {
    notesDao.delete(noteState.value)
    AnalyticsManager.logSimpleEvent("note_deleted")
}
