/*
 * Draws the header of the unpinned-notes section as a staggered-grid item. Its shared-bounds
 * modifier lets the header animate its position and size while the transition scopes move it
 * between layouts.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import notes.R as NotesR

@OptIn(ExperimentalSharedTransitionApi::class)
class UnpinnedSectionItem(
    private val animScope: SharedTransitionScope,
    private val transitionScope: AnimatedVisibilityScope
) {
    @Composable
    operator fun invoke(item: LazyStaggeredGridItemScope) {
        NoteListComposablesKt.SectionHeader(
            with(animScope) {
                // A shared-bounds pair forms only between elements that carry the same key. Here
                // that key is "unpinned_notes", kept separate from "pinned_notes" so each header
                // morphs only into itself.
                Modifier.sharedBounds(rememberSharedContentState(key = "unpinned_notes"), transitionScope)
            },
            stringResource(NotesR.string.feature_notes_section_unpinned),
            currentComposer,
            0,
            0
        )
    }
}
