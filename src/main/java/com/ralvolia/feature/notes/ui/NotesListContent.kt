/*
 * Draws the notes screen body inside the padding it is given: a banner ad and a divider, then a
 * weighted box that shows a spinner, an empty-list message or the staggered grid of notes. Three
 * MutableStates link the parts. The grid writes selectedNote, and any non-null value shows a
 * delete-confirmation dialog. The dialog's confirm button receives deletedNote, and a non-null
 * deletedNote is consumed once to show a snackbar whose undo action restores the note through the
 * activity.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.amplitude.android.utilities.f_2
import com.ralvolia.feature.notes.ui.EetNotesListActivity.DisplayMode
import notes.db.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notes.res.NotesStringIds
import app.resources.StringIds
import com.ralvolia.feature.weather.ui.components.BannerAd

class NotesListContent(
    private val activity: EetNotesListActivity,
    private val notesState: State<List<Note>?>,
    private val selectedNote: MutableState<Note?>,
    private val displayMode: MutableState<DisplayMode>,
    private val deletedNote: MutableState<Note?>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Holds the body as a composable lambda, so the untyped three-argument entry point can forward
     * the padding, composer and change flags to it.
     */
    private val content: @Composable (PaddingValues) -> Unit = { invoke(it) }

    /**
     * Callers must pass a PaddingValues, a Composer and an Int in that order. Anything else fails
     * these casts.
     */
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (content as ComposableLambda).invoke(p1, composer as Composer, changed as Int)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            BannerAd(
                Modifier.fillMaxWidth(),
                stringResource(StringIds.admob_banner),
                f_2.E(activity),
                null,
                null
            )
            HorizontalDivider()
            // weight(1f) gives this box all the height left after the ad and the divider, so the
            // grid scrolls in that space.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                // Reading the state here subscribes the box to list changes. A null list shows the
                // spinner, an empty list shows the text and anything else shows the grid.
                val notes = notesState.value
                // A null list means the notes are still loading
                notes?.let { n ->
                    if (n.isEmpty()) {
                        NoteListComposablesKt.EmptyListText(Modifier.padding(32.dp).align(Alignment.Center), currentComposer, 0, 0)
                    } else {
                        // The second callback only records the selection. The dialog below reacts
                        // to it on the next composition.
                        NoteListComposablesKt.NoteStaggeredGrid(
                            n,
                            { note: Note -> activity.openNote(note) },
                            { note: Note -> selectedNote.value = note },
                            displayMode.value,
                            null,
                            currentComposer,
                            0
                        )
                    }
                } ?: CircularProgressIndicator(Modifier.padding(12.dp).align(Alignment.Center))
            }
        }
        val noteToDelete = selectedNote.value
        if (noteToDelete != null) {
            // Dismissing the dialog clears the selection, which removes the dialog on the next
            // composition.
            AlertDialog(
                onDismissRequest = { selectedNote.value = null },
                confirmButton = { DeleteConfirmButton(activity, noteToDelete, selectedNote, deletedNote)() },
                dismissButton = { NoteDialogDismissButton(selectedNote, 1)() },
                title = NotesComposableSingletons.deleteDialogTitle
            )
        }
        // deletedNote works as a one-shot event that is read and cleared in the same pass.
        val recentlyDeleted = deletedNote.value
        if (recentlyDeleted != null) {
            // Clearing the state before launching means the recomposition this write causes finds
            // null and does not start a second snackbar for the same note. The local copy keeps
            // the note for the undo.
            deletedNote.value = null
            // Both strings are resolved here because stringResource can only be called during
            // composition, not inside the coroutine.
            val message = stringResource(NotesStringIds.feature_notes_snack_note_deleted)
            val actionLabel = stringResource(StringIds.action_undo)
            scope.launch {
                val result = snackbarHostState.showSnackbar(message = message, actionLabel = actionLabel)
                // Only the undo action restores the note. A dismissal or timeout leaves it
                // deleted.
                if (result == SnackbarResult.ActionPerformed) {
                    activity.restoreNote(recentlyDeleted)
                }
            }
        }
    }
}
