/*
 * Shows a note's title and content without holding any text state. Each keystroke goes to a
 * callback, and the field changes only after the caller updates the note it passes back in.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.notes.res.NotesStringIds
import notes.db.Note

/** The note's two fields: the title on one line, the content below it in the rest of the screen. */
@Composable
fun NoteEditor(note: Note, onTitleChange: (String) -> Unit, onContentChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // Filling the caller's modifier gives the column full height, so the weighted content field
    // has room left to fill.
    Column(modifier.fillMaxSize()) {
        // singleLine stops Enter from adding line breaks to the title.
        TextField(
            value = note.title,
            onValueChange = onTitleChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.titleLarge,
            placeholder = { Text(stringResource(NotesStringIds.feature_notes_input_note_title)) },
            singleLine = true,
        )
        // weight(1f) gives this field all the height the title field leaves.
        TextField(
            value = note.content,
            onValueChange = onContentChange,
            modifier = Modifier.fillMaxWidth().weight(1f),
            placeholder = { Text(stringResource(NotesStringIds.feature_notes_input_note_details)) },
        )
    }
}
