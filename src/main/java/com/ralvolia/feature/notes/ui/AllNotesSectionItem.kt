package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.e0_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import org.slf4j.helpers.g_2
import app.notes.res.NotesStringIds
import kotlin.jvm.functions.Function3

/**
 * Grid item that draws the all-notes section header. It keeps both transition scopes so the header
 * can join a shared transition.
 */
class AllNotesSectionItem(
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedContentScope
) : Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyStaggeredGridItemScope, composer: Composer, change: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip
        if ((change and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The header is registered under the shared key "all_notes", tied to the animated
            // scope given at construction.
            SectionHeader(
                SharedTransitionScope.b(
                    sharedTransitionScope,
                    (sharedTransitionScope as e0_2).e("all_notes", composer),
                    animatedVisibilityScope
                ),
                g_2.n0(
                    composer,
                    NotesStringIds.feature_notes_section_all_notes
                ),
                composer,
                0,
                0
            )
        }
    }
}
