/*
 * Maps an integer variant to one piece of composable content for the notes dialogs, snackbar and
 * sort options, so six shared instances cover them all. invoke passes its receiver, Composer and
 * changed flags to the private content lambda, which then dispatches on variant in Content.
 * Variants 0 to 4 emit UI and return Unit, while any other variant returns a sort label String.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import app.notes.res.NotesStringIds

// Dialog button, snackbar and sort option lambdas, one per variant.
class NotesDialogLambdas(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Constants 0 and 4 compose the same platform cancel text, and 1 and 3 the same delete text;
     * only their names differ.
     */
    companion object {
        @JvmField val CANCEL_TEXT = NotesDialogLambdas(0)
        @JvmField val DELETE_TEXT = NotesDialogLambdas(1)
        @JvmField val SNACKBAR = NotesDialogLambdas(2)
        @JvmField val DIALOG_DELETE_TEXT = NotesDialogLambdas(3)
        @JvmField val DIALOG_CANCEL_TEXT = NotesDialogLambdas(4)
        @JvmField val SORT_BY_LABEL = NotesDialogLambdas(5)
    }

    private val content: @Composable (Any?) -> Any? = { receiver -> Content(receiver) }

    /**
     * Casts the stored lambda to its three-parameter form. composerArg must be a Composer and
     * changedArg a Number, or a cast throws before anything is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? =
        (content as (Any?, Composer, Int) -> Any?)(receiver, composerArg as Composer, (changedArg as Number).toInt())

    @Composable
    private fun Content(receiver: Any?): Any? {
        return when (variant) {
            0 -> {
                // The receiver is only cast, never used, yet a value that is not a RowScope still
                // fails here.
                receiver as RowScope
                Text(stringResource(android.R.string.cancel))
                Unit
            }
            1 -> {
                receiver as RowScope
                Text(stringResource(StringIds.action_delete))
                Unit
            }
            2 -> {
                // Only variant 2 takes SnackbarData as its receiver; a RowScope passed here throws
                // ClassCastException.
                val snackbarData = receiver as SnackbarData
                // Colors are read from the current color scheme
                val colorScheme = MaterialTheme.colorScheme
                Snackbar(snackbarData, containerColor = colorScheme.surface, contentColor = colorScheme.onSurface,
                    actionColor = colorScheme.primary, actionContentColor = colorScheme.onPrimary)
                Unit
            }
            3 -> {
                receiver as RowScope
                Text(stringResource(StringIds.action_delete))
                Unit
            }
            4 -> {
                receiver as RowScope
                Text(stringResource(android.R.string.cancel))
                Unit
            }
            else -> {
                // Any variant outside 0 to 4 lands here, so an unexpected value such as 9 also
                // expects a SortBy. For example, SortBy.TITLE assigns the
                // feature_notes_sort_option_title string to label, which is returned rather than
                // displayed.
                val sortBy = receiver as NotesSortViewModel.SortBy
                val label: String
                when (sortBy) {
                    NotesSortViewModel.SortBy.LAST_MODIFIED -> {
                        label = stringResource(NotesStringIds.feature_notes_sort_option_last_modified)
                    }
                    NotesSortViewModel.SortBy.CREATED_AT -> {
                        label = stringResource(NotesStringIds.feature_notes_sort_option_created_at)
                    }
                    NotesSortViewModel.SortBy.TITLE -> {
                        label = stringResource(NotesStringIds.feature_notes_sort_option_title)
                    }
                }
                label
            }
        }
    }
}
