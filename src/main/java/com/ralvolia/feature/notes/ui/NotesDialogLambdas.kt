package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.D0_2
import androidx.compose.material3.T2_2
import androidx.compose.material3.Y2_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import commonres.AdStrings
import app.notes.res.NotesStringIds

// Dialog button, snackbar and sort option lambdas, one per variant.
class NotesDialogLambdas(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Variants 0 and 4 both show the cancel text, and 1 and 3 both show the delete text. Any
     * number from 5 up renders the sort label.
     */
    companion object {
        @JvmField val CANCEL_TEXT = NotesDialogLambdas(0)
        @JvmField val DELETE_TEXT = NotesDialogLambdas(1)
        @JvmField val SNACKBAR = NotesDialogLambdas(2)
        @JvmField val DIALOG_DELETE_TEXT = NotesDialogLambdas(3)
        @JvmField val DIALOG_CANCEL_TEXT = NotesDialogLambdas(4)
        @JvmField val SORT_BY_LABEL = NotesDialogLambdas(5)
    }

    /**
     * Arguments are cast without checks, so a wrong type throws ClassCastException. Every variant
     * returns Unit except the sort label, which returns a String.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                // The receiver is only cast, never used, yet a value that is not a D0_2 still
                // fails here.
                receiver as D0_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                // Content is skipped only when the 0x11 bits of changed equal 16 and B() is true.
                // For example, 16 can skip, while 0 and 17 always emit.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, android.R.string.cancel), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            1 -> {
                receiver as D0_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, AdStrings.action_delete), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            2 -> {
                val snackbarData = receiver as T2_2
                val composer = composerArg as l_2
                var changed = (changedArg as Number).toInt()
                // When bits 0x6 are empty, g(snackbarData) fills them with 4 if it returns true or
                // 2 if false. With changed = 16, true gives 20, and 20 and 0x13 = 16 always emits.
                // False gives 18, which can skip.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as p_2).g(snackbarData)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Colors are read from the current color scheme
                    val colorSchemeLocal: f1_2 = androidx.compose.material3.T_2.a
                    val composerImpl = composer as p_2
                    // Only the 0x0e bits of changed are passed on, so 18 becomes 2.
                    Y2_2.b(snackbarData, null, false, null, (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.Q_2).p,
                        (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.Q_2).q,
                        (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.Q_2).a,
                        (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.Q_2).b, 0L, composer, changed and 0xe, 270)
                }
                Unit
            }
            3 -> {
                receiver as D0_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, AdStrings.action_delete), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            4 -> {
                receiver as D0_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, android.R.string.cancel), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            else -> {
                // Unlike the other variants, this one returns its label and has no skip check. A
                // null receiver fails the cast.
                val sortBy = receiver as NotesSortViewModel.SortBy
                val composer = composerArg as l_2
                (changedArg as Number).toInt()
                val composerImpl = composer as p_2
                // Each a0 call is matched by a p(false): one inside every branch and the outer one
                // at the end. The else branch closes its own before throwing
                // NoWhenBranchMatchedException for any other SortBy value.
                composerImpl.a0(990552481)
                val label: String
                when (sortBy) {
                    NotesSortViewModel.SortBy.LAST_MODIFIED -> {
                        composerImpl.a0(1267366008)
                        label = org.slf4j.helpers.g_2.n0(composerImpl, NotesStringIds.feature_notes_sort_option_last_modified)
                        composerImpl.p(false)
                    }
                    NotesSortViewModel.SortBy.CREATED_AT -> {
                        composerImpl.a0(1267373557)
                        label = org.slf4j.helpers.g_2.n0(composerImpl, NotesStringIds.feature_notes_sort_option_created_at)
                        composerImpl.p(false)
                    }
                    NotesSortViewModel.SortBy.TITLE -> {
                        composerImpl.a0(1267381008)
                        label = org.slf4j.helpers.g_2.n0(composerImpl, NotesStringIds.feature_notes_sort_option_title)
                        composerImpl.p(false)
                    }
                    else -> {
                        composerImpl.a0(1267360761)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                composerImpl.p(false)
                label
            }
        }
    }
}
