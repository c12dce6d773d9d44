package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.staggeredgrid.c_2
import androidx.compose.foundation.lazy.staggeredgrid.v_2
import androidx.compose.foundation.lazy.staggeredgrid.w_2
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4

/**
 * Grid body drawn for each display mode. The same note callbacks and sections are reused for every
 * mode.
 */
class NotesGridContent(
    private val gridState: v_2,
    private val notes: List<NoteWord>,
    private val sharedTransitionScope: SharedTransitionScope,
    private val onNoteClick: (String) -> Unit,
    private val onNoteAction: (NoteWord) -> Unit,
    private val noteSections: List<NoteSection>
) : Function4<AnimatedContentScope, EetNotesListActivity.DisplayMode, Composer, Int, Unit> {
    override fun invoke(animatedContentScope: AnimatedContentScope, displayMode: EetNotesListActivity.DisplayMode, composer: Composer, change: Int) {
        val modifier = H0_2.c
        val columns = w_2()
        // One 12 gap is used between columns, between items and along the edges. Only the bottom
        // padding differs, at 96, leaving extra scroll room below the last row.
        val spacing = 12f
        val contentPadding = t0_2(spacing, spacing, spacing, 96f)
        val horizontalArrangement = k.h(spacing)
        // This group must close before the grid call below, so the remembered items stay in their
        // own group.
        composer.startReplaceGroup(1247975487)
        // The grid content is rebuilt only when one of its inputs changed
        val invalid = composer.changedInstance(notes) or composer.changed(sharedTransitionScope) or
            composer.changedInstance(animatedContentScope) or
            (((change and 0x70) xor 0x30) > 32 && composer.changed(displayMode) || (change and 0x30) == 32) or
            composer.changed(onNoteClick) or composer.changed(onNoteAction) or
            composer.changedInstance(noteSections)
        var content = composer.rememberedValue()
        // On first composition nothing is stored yet, so the items are always built once.
        if (invalid || content === Composer.Empty) {
            val items = NotesGridItems(
                notes,
                noteSections,
                sharedTransitionScope,
                animatedContentScope,
                displayMode,
                onNoteClick,
                onNoteAction,
                0
            )
            // The instance is stored so that later passes with unchanged inputs hand the grid the
            // same items.
            composer.updateRememberedValue(items)
            content = items
        }
        composer.endReplaceGroup()
        c_2.c(
            columns,
            modifier,
            gridState,
            contentPadding,
            false,
            spacing,
            horizontalArrangement,
            null,
            false,
            null,
            content as Function1<*, *>,
            composer,
            1772592,
            0,
            912
        )
    }
}
