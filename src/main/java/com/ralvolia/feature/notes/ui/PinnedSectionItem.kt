/*
 * Draws the header of the pinned-notes section as a staggered-grid item. It wraps the header in a
 * shared-bounds modifier, so the header can animate its bounds during a shared transition driven
 * by the given visibility scope.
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
class PinnedSectionItem(
    private val animScope: SharedTransitionScope,
    private val transitionScope: AnimatedVisibilityScope
) {
    @Composable
    operator fun invoke(item: LazyStaggeredGridItemScope) {
        NoteListComposablesKt.SectionHeader(
            with(animScope) {
                // The key "pinned_notes" must match on both sides of the transition for the bounds
                // to pair up. It differs from the unpinned header's key, so the two headers never
                // swap.
                Modifier.sharedBounds(rememberSharedContentState(key = "pinned_notes"), transitionScope)
            },
            stringResource(NotesR.string.feature_notes_section_pinned),
            currentComposer,
            0,
            0
        )
    }
}
