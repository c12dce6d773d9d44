package com.ralvolia.feature.notes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.notes.res.NotesStringIds
import notes.db.Note

/**
 * The editor's top bar: kind 0 the back button (the activity is [owner]), which saves and closes;
 * kind 1 the title (the note state is [owner]): "new note" until the note is first saved.
 */
class NoteTopBarContent(val owner: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        if (kind == 0) {
            val activity = owner as EetNoteEditActivity
            val onBack = remember(activity) { NoteEditCloseHandler(activity, 0) }
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        } else {
            val note = (owner as State<Note>).value
            Text(stringResource(if (note.createdAt == 0L) NotesStringIds.feature_notes_new_note else NotesStringIds.feature_notes_edit_note))
        }
    }
}
