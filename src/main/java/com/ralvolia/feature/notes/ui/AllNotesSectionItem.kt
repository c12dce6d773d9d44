/*
 * Draws the "all notes" section header inside a lazy staggered grid item, giving it a
 * shared-bounds modifier keyed by "all_notes", so the header can move between layouts inside the
 * given shared-transition and animated-content scopes.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.notes.res.NotesStringIds

@OptIn(ExperimentalSharedTransitionApi::class)
class AllNotesSectionItem(
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedContentScope
) {
    @Composable
    operator fun invoke(item: LazyStaggeredGridItemScope) {
        NoteListComposablesKt.SectionHeader(
            with(sharedTransitionScope) {
                // The same key on both sides of a transition is what lets the header's bounds
                // animate from one layout to the other.
                Modifier.sharedBounds(rememberSharedContentState("all_notes"), animatedVisibilityScope)
            },
            stringResource(
                NotesStringIds.feature_notes_section_all_notes
            ),
            currentComposer,
            0,
            0
        )
    }
}
