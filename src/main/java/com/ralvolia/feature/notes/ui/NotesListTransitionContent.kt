package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import kotlin.jvm.functions.Function3
import notes.db.Note

/**
 * Holds everything the notes grid needs except the shared transition scope, which arrives per
 * call.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class NotesListTransitionContent(
    private val displayMode: EetNotesListActivity.DisplayMode,
    private val gridState: LazyStaggeredGridState,
    private val notes: List<Note>,
    private val onNoteClick: (Note) -> Unit,
    private val onNoteAction: (Note) -> Unit,
    private val noteSections: List<Note>
) : Function3<SharedTransitionScope, Composer, Int, Unit> {
    private val transition: @Composable (SharedTransitionScope) -> Unit = { Transition(it) }

    override fun invoke(sharedTransitionScope: SharedTransitionScope, composer: Composer, change: Int) {
        // When the caller's flags say nothing about the scope, it is compared here. 4 marks it as
        // changed and 2 as unchanged.
        var dirty = change
        if ((change and 6) == 0) {
            dirty = change or (if (composer.changed(sharedTransitionScope)) 4 else 2)
        }
        // Nothing to redraw when the inputs are unchanged and the composer may skip
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A composable lambda is a ComposableLambda of every arity; Kotlin's function cast
            // would take it for its first (Function2).
            (transition as ComposableLambda).invoke(sharedTransitionScope, composer, 0)
        }
    }

    /** The grid of the current display mode, animated into the next one when the mode changes. */
    @Composable
    private fun Transition(sharedTransitionScope: SharedTransitionScope) {
        // A new grid body is created on every pass that is not skipped, so it always captures
        // the current shared transition scope.
        val content = NotesGridContent(
            gridState = gridState,
            notes = notes,
            sharedTransitionScope = sharedTransitionScope,
            onNoteClick = onNoteClick,
            onNoteAction = onNoteAction,
            noteSections = noteSections
        )
        AnimatedContent(
            displayMode,
            contentAlignment = Alignment.TopCenter,
            label = "notes_list",
        ) { mode -> content(this, mode, currentComposer, 0) }
    }
}
