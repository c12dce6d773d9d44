package com.ralvolia.feature.notes.ui

import androidx.compose.animation.c0_2
import androidx.compose.animation.e0_2
import androidx.compose.animation.f_2
import androidx.compose.foundation.lazy.staggeredgrid.h_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import notes.db.Note

class NotesListItemsLambda4(    private val items: List<Note>,
    private val sharedTransitionLayout: c0_2,
    private val animatedContentScope: f_2,
    private val onNoteClicked: (Note) -> Unit,
    private val onDeleteNoteClicked: (Note) -> Unit) : Function4<h_2, Int, l_2, Int, Unit> {
    override fun invoke(itemScope: h_2, index: Int, composer: l_2, changed: Int) {
        // Flags for whether the item scope and the index changed since the last composition
        var dirty: Int
        // Bits 0x6 clear mean the caller left the item scope's state unknown, so it is checked
        // here and recorded as 0x4 or 0x2.
        if ((changed and 0x6) == 0) {
            dirty = (if ((composer as p_2).g(itemScope)) 0x4 else 0x2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as p_2).e(index)) 0x20 else 0x10)
        }
        val composerImpl = composer as p_2
        // Example: changed 0 with both checks false gives dirty 0x12; 0x12 and 0x93 is 0x12, not
        // 0x92, so the second argument is true.
        if (!composerImpl.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
            composerImpl.T()
        } else {
            // index must lie within items, or this throws.
            val note = items[index]
            composerImpl.a0(-100956877)
            NoteListItem(
                c0_2.b(
                    sharedTransitionLayout,
                    (sharedTransitionLayout as e0_2).e(note.id, composerImpl),
                    animatedContentScope
                ),
                note,
                onNoteClicked,
                onDeleteNoteClicked,
                composerImpl,
                0
            )
            composerImpl.p(false)
        }
    }
}
