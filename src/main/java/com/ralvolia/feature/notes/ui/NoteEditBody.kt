/*
 * Draws the note editor's body inside the scaffold padding. The class is a three-argument function
 * (padding, composer, changed flags); invoke passes these to the composable Content lambda through
 * ComposableLambda, so a caller holding only a Composer can still compose it. Content reads
 * noteState on each recomposition and hands the note and two text-change handlers to NoteEditor.
 * While showDialog is true it also adds a delete confirmation: dismissing clears the flag, and
 * confirming runs NoteEditDeleteAction, which is given the same flag.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.notes.res.NotesStringIds
import app.resources.StringIds
import com.amplitude.android.utilities.f_2
import com.ralvolia.feature.weather.ui.components.BannerAd
import notes.db.Note

/**
 * The editor's body (the scaffold's content): a banner, the title and content fields, and the
 * delete confirmation while [showDialog] holds true.
 */
class NoteEditBody(
    val activity: EetNoteEditActivity,
    val noteState: State<Note>,
    val showDialog: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Content is held as a composable lambda so that invoke can reach it as a ComposableLambda and
     * pass the composer explicitly.
     */
    private val content: @Composable (PaddingValues) -> Unit = { Content(it) }

    /**
     * The casts expect padding values, a Composer and an Int, in that order; any other argument
     * types throw ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (content as ComposableLambda).invoke(p1, composer as Composer, changed as Int)

    @Composable
    fun Content(padding: PaddingValues) {
        Column(Modifier.padding(padding)) {
            BannerAd(Modifier.fillMaxWidth(), stringResource(StringIds.admob_banner), f_2.E(activity), null, null)
            HorizontalDivider()
            // Reading noteState.value inside this scope subscribes it, so each new Note recomposes
            // the editor with the current fields.
            val note = noteState.value
            // Each edit action is rebuilt only when the activity changes.
            val onFirstAction = remember(activity) { NoteEditTextChange(activity, 0) }
            // The two handlers differ only in their kind argument (0 and 1), and NoteEditor
            // receives them in that order as its two change callbacks.
            val onSecondAction = remember(activity) { NoteEditTextChange(activity, 1) }
            NoteEditor(note, { onFirstAction(it) }, { onSecondAction(it) })
        }
        // The dialog exists in the composition only while the flag is true; once it is set to
        // false, the next recomposition drops the dialog.
        if (showDialog.value) {
            // With no keys, one dismiss lambda is kept for as long as this branch stays composed,
            // and it serves both outside taps and the cancel button.
            val onDismiss = remember { { showDialog.value = false } }
            // Only activity is a key, because showDialog is the same state object captured at
            // construction and never changes identity.
            val onDelete = remember(activity) { NoteEditDeleteAction(activity, showDialog) }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = { onDelete() }) { Text(stringResource(NotesStringIds.feature_notes_item_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                },
                title = { Text(stringResource(NotesStringIds.feature_notes_dialog_delete_note)) },
            )
        }
    }
}
