/*
 * Implements Function2 so it can be passed where Java expects a composable taking a composer and
 * change flags. The expanded state is shared: MenuToggle sets it to true, and dismissing the menu
 * sets it to false.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import notes.db.Note

/** The editor's overflow button: its icon and, while [expanded], the menu of NoteEditLambda kind 0. */
class NoteOverflowMenu(
    val expanded: MutableState<Boolean>,
    val activity: EetNoteEditActivity,
    val note: Note,
    val showDeleteDialog: MutableState<Boolean>,
) : Function2<Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Composable
    fun Content() {
        Icon(Icons.Filled.MoreVert, null)
        // A tap outside the menu or Back clears expanded, which hides the menu.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The items receive the same expanded and delete-dialog states as this menu.
            NoteEditLambda(0, activity, note, expanded, showDeleteDialog).Content(null)
        }
    }
}
