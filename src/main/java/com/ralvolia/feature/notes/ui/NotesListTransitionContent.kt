package com.ralvolia.feature.notes.ui

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.d_2
import androidx.compose.foundation.lazy.staggeredgrid.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.e_2
import kotlin.jvm.functions.Function3

/**
 * Holds everything the notes grid needs except the shared transition scope, which arrives per
 * call.
 */
class NotesListTransitionContent(
    private val displayMode: EetNotesListActivity.DisplayMode,
    private val gridState: v_2,
    private val notes: List<NoteWord>,
    private val onNoteClick: (String) -> Unit,
    private val onNoteAction: (NoteWord) -> Unit,
    private val noteSections: List<NoteSection>
) : Function3<SharedTransitionScope, Composer, Int, Unit> {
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
            // A new grid body is created on every pass that is not skipped, so it always captures
            // the current shared transition scope.
            val content = b_2.e(
                1251748611,
                NotesGridContent(
                    gridState = gridState,
                    notes = notes,
                    sharedTransitionScope = sharedTransitionScope,
                    onNoteClick = onNoteClick,
                    onNoteAction = onNoteAction,
                    noteSections = noteSections
                ),
                composer
            )
            d_2.b(
                displayMode,
                null,
                null,
                e_2.b,
                "notes_list",
                null,
                content,
                composer,
                1600512,
                38
            )
        }
    }
}
