/*
 * Renders one grid cell from an index into items. The note's list item gets a sharedBounds
 * modifier whose key is the note id, tying its bounds animation to content with that key.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import notes.db.Note

/**
 * Keeps the notes list, the transition scopes and the callbacks for opening and deleting a note,
 * forwarding them to each cell.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class NotesListItemsLambda8(    private val items: List<Note>,
    private val sharedTransitionLayout: SharedTransitionScope,
    private val animatedContentScope: AnimatedContentScope,
    private val onNoteClicked: (Note) -> Unit,
    private val onDeleteNoteClicked: (Note) -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyStaggeredGridItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val note = items[index]
        NoteListComposablesKt.NoteListItem(
            with(sharedTransitionLayout) {
                // An id key stays attached to the same note when sorting moves it to another
                // index.
                Modifier.sharedBounds(rememberSharedContentState(note.id), animatedContentScope)
            },
            note,
            onNoteClicked,
            onDeleteNoteClicked,
            currentComposer,
            0
        )
    }
}
