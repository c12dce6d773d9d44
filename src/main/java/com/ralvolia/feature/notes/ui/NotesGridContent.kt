/*
 * Lays out notes in a two-column vertical staggered grid, as the body shown for one display mode
 * of an animated content transition. The grid scrolls with the shared grid state. Each call first
 * builds fixed layout values. Inside a replace group it then reuses the remembered NotesGridItems
 * content unless a note list, a scope, a callback or the display mode changed. Finally it hands
 * that content to the grid lambda, using the same composer.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function4
import notes.db.Note

@OptIn(ExperimentalSharedTransitionApi::class)
class NotesGridContent(
    private val gridState: LazyStaggeredGridState,
    private val notes: List<Note>,
    private val sharedTransitionScope: SharedTransitionScope,
    private val onNoteClick: (Note) -> Unit,
    private val onNoteAction: (Note) -> Unit,
    private val noteSections: List<Note>
) : Function4<AnimatedContentScope, EetNotesListActivity.DisplayMode, Composer, Int, Unit> {
    /**
     * Wraps LazyVerticalStaggeredGrid so spacing arrives as a float and becomes dp for the
     * vertical item spacing. The false argument keeps the layout order unreversed.
     */
    private val grid: @Composable (StaggeredGridCells, Modifier, PaddingValues, Float, Arrangement.Horizontal, LazyStaggeredGridScope.() -> Unit) -> Unit =
        { columns, modifier, contentPadding, spacing, horizontalArrangement, content ->
            LazyVerticalStaggeredGrid(
                columns, modifier, gridState, contentPadding, false, spacing.dp, horizontalArrangement, content = content
            )
        }

    override fun invoke(animatedContentScope: AnimatedContentScope, displayMode: EetNotesListActivity.DisplayMode, composer: Composer, change: Int) {
        val modifier = Modifier.fillMaxSize()
        val columns = StaggeredGridCells.Fixed(2)
        val spacing = 12f
        // Uses 12 dp on the start, top and end sides, and 96 dp at the bottom to leave extra room
        // below the last row.
        val contentPadding = PaddingValues(spacing.dp, spacing.dp, spacing.dp, 96.dp)
        val horizontalArrangement = Arrangement.spacedBy(spacing.dp)
        composer.startReplaceGroup(1247975487)
        // The grid content is rebuilt only when one of its inputs changed
        val invalid = composer.changedInstance(notes) or composer.changed(sharedTransitionScope) or
            composer.changedInstance(animatedContentScope) or
            (((change and 0x70) xor 0x30) > 32 && composer.changed(displayMode) || (change and 0x30) == 32) or
            composer.changed(onNoteClick) or composer.changed(onNoteAction) or
            composer.changedInstance(noteSections)
        var content = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // builds the items.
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
            composer.updateRememberedValue(items)
            content = items
        }
        // Closes the group opened by startReplaceGroup, which must stay balanced. The group
        // brackets only the remembered content, not the grid call.
        composer.endReplaceGroup()
        (grid as ComposableLambda).invoke(
            columns,
            modifier,
            contentPadding,
            spacing,
            horizontalArrangement,
            content as Function1<*, *>,
            composer,
            0
        )
    }
}
