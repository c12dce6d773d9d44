/*
 * Holds the editor's menu and done-button composables as properties of one object. Each lambda is
 * built once and reused on every recomposition. Each menu entry has a text and an icon pair.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.notes.res.NotesStringIds

/** The editor's fixed menu texts and icons: add to calendar, print, delete, and the done action. */
object NoteEditSingletons {
    val menuItemText: @Composable () -> Unit = { Text(stringResource(NotesStringIds.feature_notes_item_event)) }
    val menuItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Event, null) }
    val secondMenuItemText: @Composable () -> Unit = { Text(stringResource(NotesStringIds.feature_notes_item_print)) }
    val secondMenuItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Print, null) }
    /**
     * The delete entry shows the same string as the delete dialog's confirm button.
     */
    val confirmItemText: @Composable () -> Unit = { Text(stringResource(NotesStringIds.feature_notes_item_delete)) }
    val confirmItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }
    /**
     * Only the done icon has a content description. The menu icons pass null because their text
     * labels them.
     */
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Check, stringResource(NotesStringIds.feature_notes_item_note)) }
}
