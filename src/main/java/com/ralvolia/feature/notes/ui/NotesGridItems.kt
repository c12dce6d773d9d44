/*
 * Fills a lazy staggered grid with notes in two sections. invoke casts the untyped captures to the
 * pinned and unpinned note lists, the shared-transition and animated-content scopes, the display
 * mode and the click and long-click handlers. When there are pinned notes it emits a full-width
 * pinned header, then the pinned rows, then an unpinned header only if unpinned notes exist. With
 * no pinned notes it emits a single full-width all-notes header instead. The unpinned rows follow
 * in both cases. For example, 0 pinned and 3 unpinned notes give the all_notes header plus 3 rows,
 * while 2 pinned and 0 unpinned give the pinned header, 2 rows and no second header.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.notes.ui.EetNotesListActivity.DisplayMode
import notes.db.Note

/**
 * The notes staggered grid's items (LazyContentBuilder's variant 0, in its own class): section
 * headers and note rows, in the slots LazyContentBuilder gives them.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class NotesGridItems(
    private val primaryData: Any?,
    private val secondaryData: Any?,
    private val animScope: Any?,
    private val transitionScope: Any?,
    private val displayModeOrState: Any?,
    private val onClick: Function1<*, *>,
    private val extra: Any?,
    private val variant: Int
) : (LazyStaggeredGridScope) -> Unit {
    /**
     * Each cast throws ClassCastException if the constructor was given captures in a different
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listScope: LazyStaggeredGridScope) {
        val pinnedNotes = primaryData as List<Note>
        val unpinnedNotes = secondaryData as List<Note>
        val sharedTransitionScope = animScope as SharedTransitionScope
        val animatedVisibilityScope = transitionScope as AnimatedContentScope
        val displayMode = displayModeOrState as DisplayMode
        val onNoteLongClick = extra as (Note) -> Unit
        val gridScope = listScope as LazyStaggeredGridScope
        val onNoteClick = onClick as (Note) -> Unit
        if (pinnedNotes.isNotEmpty()) {
            val pinnedHeader = PinnedSectionItem(sharedTransitionScope, animatedVisibilityScope)
            // FullLine makes the header span every lane of the grid. Its fixed string key keeps
            // the header's identity stable while the note list changes.
            gridScope.item(key = "pinned_notes", span = StaggeredGridItemSpan.FullLine) { pinnedHeader(this) }
            // Each pinned note's item key comes from this function. Lazy grids reject duplicate
            // keys, so the keys must be distinct across every item in the grid, headers included.
            val pinnedKey = GamesActionDispatcher(6) as (Note) -> Any
            // The display mode decides each note's span. The second argument separates the pinned
            // section (0) from the unpinned one (1).
            val pinnedSpan = DisplayModeSpan(displayMode, 0)
            val pinnedRow = NotesListItemsLambda4(pinnedNotes, sharedTransitionScope, animatedVisibilityScope, onNoteClick, onNoteLongClick)
            // The key and span lambdas look notes up by index in the captured list, so count and
            // lookups always refer to the same list.
            gridScope.items(
                count = pinnedNotes.size,
                key = { pinnedKey(pinnedNotes[it]) },
                span = { pinnedSpan(pinnedNotes[it]) }
            ) { index ->
                pinnedRow(this, index)
            }
            // This header appears only when both sections are non-empty, so it marks where the
            // pinned notes end.
            if (unpinnedNotes.isNotEmpty()) {
                val unpinnedHeader = UnpinnedSectionItem(sharedTransitionScope, animatedVisibilityScope)
                gridScope.item(key = "unpinned_notes", span = StaggeredGridItemSpan.FullLine) { unpinnedHeader(this) }
            }
        } else {
            // Without pinned notes one header covers the whole list, and it is emitted even when
            // unpinnedNotes is empty too.
            val allNotesHeader = AllNotesSectionItem(sharedTransitionScope, animatedVisibilityScope)
            gridScope.item(key = "all_notes", span = StaggeredGridItemSpan.FullLine) { allNotesHeader(this) }
        }
        val unpinnedKey = GamesActionDispatcher(7) as (Note) -> Any
        val unpinnedSpan = DisplayModeSpan(displayMode, 1)
        val unpinnedRow = NotesListItemsLambda8(unpinnedNotes, sharedTransitionScope, animatedVisibilityScope, onNoteClick, onNoteLongClick)
        // This call runs on both paths; an empty unpinned list adds zero items, leaving only the
        // headers.
        gridScope.items(
            count = unpinnedNotes.size,
            key = { unpinnedKey(unpinnedNotes[it]) },
            span = { unpinnedSpan(unpinnedNotes[it]) }
        ) { index ->
            unpinnedRow(this, index)
        }
    }
}
