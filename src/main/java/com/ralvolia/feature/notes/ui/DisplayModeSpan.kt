package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import com.ralvolia.feature.notes.ui.EetNotesListActivity.DisplayMode
import notes.db.Note

/**
 * Notes span the whole line in list mode and a single lane otherwise.
 */
class DisplayModeSpan(
    private val displayMode: DisplayMode,
    private val variant: Int
) : (Note) -> StaggeredGridItemSpan {
    /**
     * Every note in one items() call gets the same span, because only displayMode decides it.
     */
    override fun invoke(note: Note): StaggeredGridItemSpan {
        return if (displayMode == DisplayMode.LIST) {
            StaggeredGridItemSpan.FullLine
        } else {
            StaggeredGridItemSpan.SingleLane
        }
    }
}
