/*
 * Shows a short undo snackbar for a deleted note, and reinserts that note through the view model
 * if the action is tapped.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notes.db.Note

internal suspend fun EetNotesListActivity.showUndoSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    note: Note
) {
    // Suspends until the snackbar is dismissed or its action is tapped.
    val result = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short
    )
    when (result) {
        SnackbarResult.ActionPerformed -> {
            with(viewModelOf()) {
                // Launched in viewModelScope rather than the caller's scope, so the reinsert does
                // not depend on the calling coroutine.
                viewModelScope.launch(Dispatchers.IO) {
                    insert(note)
                }
            }
        }

        else -> {}
    }
}
