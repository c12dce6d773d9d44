/*
 * Builds the notes list screen's composable slot contents: fixed texts, the scaffold's snackbar
 * host or new-note button, the top bar actions and the delete dialog buttons. The top bar, FAB and
 * dialog buttons write shared MutableState holders or call the activity from their click handlers,
 * so the screen's state changes go through these holders. NotesContentLambda and
 * NotesTopBarActions take untyped arguments and forward them to a stored composable lambda.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.notes.res.NotesStringIds
import app.resources.StringIds
import com.ralvolia.feature.notes.ui.EetNotesListActivity.DisplayMode
import notes.db.Note

/** The notes list's fixed texts: the top bar title and the delete dialog's title. */
object NotesListComposables {
    /**
     * The string resource is resolved again on each composition, so a configuration change picks
     * up the new locale.
     */
    val title: @Composable () -> Unit = { Text(stringResource(NotesStringIds.feature_notes_activity_label)) }
}

object NotesComposableSingletons {
    val deleteDialogTitle: @Composable () -> Unit = { Text(stringResource(NotesStringIds.feature_notes_dialog_delete_note)) }
}

/** The scaffold's slots by kind: 2 the snackbar host ([owner] is its state), 3 the new-note button ([owner] the activity). */
class NotesContentLambda(val owner: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The composable is stored as a field so that invoke can call it through the cast below rather
     * than through a composable call site.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The cast relies on a composable () -> Unit compiling to a function that takes a Composer and
     * the changed flags. A composer or flag value of the wrong type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Composable
    fun Content() {
        // Any kind other than 2 takes the button branch, so owner must then be the activity or the
        // cast below throws.
        if (kind == 2) {
            SnackbarHost(owner as SnackbarHostState)
        } else {
            val activity = owner as EetNotesListActivity
            // The tap passes null to openNote instead of an existing note.
            ExtendedFloatingActionButton(
                text = { Text(stringResource(NotesStringIds.feature_notes_new_note)) },
                icon = { Icon(Icons.Filled.Add, null) },
                onClick = { activity.openNote(null) },
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}

/** The top bar's actions: the list/grid toggle and the overflow (sort) menu ([expanded] opens it). */
class NotesTopBarActions(
    val displayMode: MutableState<DisplayMode>,
    val expanded: MutableState<Boolean>,
    val activity: EetNotesListActivity,
    val sortBy: MutableState<NotesSortViewModel.SortBy>,
) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The scope argument is ignored, and only composer and changed reach the stored content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Composable
    fun Content() {
        // LIST switches to GRID, and any other mode switches back to LIST.
        IconButton(onClick = { displayMode.value = if (displayMode.value == DisplayMode.LIST) DisplayMode.GRID else DisplayMode.LIST }) {
            // The icon shows the mode a tap switches to, for example GridView while the list is in
            // LIST mode.
            Icon(if (displayMode.value == DisplayMode.LIST) Icons.Filled.GridView else Icons.Filled.ViewAgenda, stringResource(NotesStringIds.feature_notes_item_view))
        }
        // The sort menu is the tree's overflow menu (NotesOverflowMenuContent) inside the button.
        IconButton(onClick = { expanded.value = true }, content = NotesOverflowMenuContent(expanded, activity, sortBy).content)
    }
}

/** The delete dialog's confirm: deletes [note] and hands it to [deletedNote] for the undo snackbar. */
class DeleteConfirmButton(
    val activity: EetNotesListActivity,
    val note: Note,
    val selectedNote: MutableState<Note?>,
    val deletedNote: MutableState<Note?>,
) {
    @Composable
    operator fun invoke() {
        // deletedNote is set only after the delete call and after selectedNote is cleared, so the
        // same note leaves the selection and is then held for undo.
        TextButton(onClick = {
            activity.deleteNote(note)
            selectedNote.value = null
            deletedNote.value = note
        }) { Text(stringResource(StringIds.action_delete)) }
    }
}

/** The delete dialog's cancel: clears [selectedNote]. */
class NoteDialogDismissButton(val selectedNote: MutableState<Note?>, val kind: Int) {
    @Composable
    operator fun invoke() {
        // The label is the platform's own cancel string, not an app resource.
        TextButton(onClick = { selectedNote.value = null }) { Text(stringResource(android.R.string.cancel)) }
    }
}
