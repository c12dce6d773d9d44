/*
 * Supplies Compose content for a note editor as a three-argument function object. invoke forwards
 * the Composer and change flags to a composable wrapper around Content, which branches on kind.
 * Kind 0 builds three dropdown items from a Note, the activity and two Boolean states. Kind 1
 * reads a nullable Note from a State and shows three icon buttons only once it is non-null. The
 * untyped fields are cast according to kind, so each kind must be paired with matching field
 * types.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import notes.db.Note

class NoteEditLambda(
    val kind: Int,
    val owner: Any?,
    val state: Any?,
    val callback: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always yields kind 1, whose branch expects state to be a State holding a nullable Note.
     */
    constructor(state: State<*>, owner: EetNoteEditActivity, callback: MutableState<*>, extra: MutableState<*>) : this(
        kind = 1,
        owner = owner,
        state = state,
        callback = callback,
        extra = extra,
    )

    private val content: @Composable (Any?) -> Unit = { Content(it) }

    /**
     * Casts composer to Composer and changed to Int without checks, so other argument types throw
     * ClassCastException; p1 is passed on, but Content never reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (content as ComposableLambda).invoke(p1, composer as Composer, changed as Int)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(p1: Any?) {
        // Kind 0 draws the editor's overflow menu items, kind 1 its top-bar actions.
        when (kind) {
            0 -> {
                val activity = owner as EetNoteEditActivity
                val note = state as Note
                val callbackState = callback as MutableState<Boolean>
                // Keyed on activity and note, so a new action object is built only when either
                // changes; the last argument, 0 here and 1 below, is the only difference between
                // the two actions.
                val addToCalendar = remember(activity, note) { NoteEditAction(activity, note, callbackState, 0) }
                DropdownMenuItem(
                    text = NoteEditSingletons.menuItemText,
                    onClick = { addToCalendar.invoke() },
                    leadingIcon = NoteEditSingletons.menuItemIcon,
                )
                val print = remember(activity, note) { NoteEditAction(activity, note, callbackState, 1) }
                DropdownMenuItem(
                    text = NoteEditSingletons.secondMenuItemText,
                    onClick = { print.invoke() },
                    leadingIcon = NoteEditSingletons.secondMenuItemIcon,
                )
                val extraState = extra as MutableState<Boolean>
                // Unkeyed, so the first pair of states is kept for as long as this item stays
                // composed.
                val confirmDelete = remember { NoteEditDeleteAction(extraState, callbackState) }
                DropdownMenuItem(
                    text = NoteEditSingletons.confirmItemText,
                    onClick = { confirmDelete.invoke() },
                    leadingIcon = NoteEditSingletons.confirmItemIcon,
                )
            }
            1 -> {
                // Reading value subscribes this scope to the State, so the buttons appear on
                // recomposition once a Note arrives; while it is null nothing is drawn.
                val value = (state as State<Note?>).value
                if (value != null) {
                    val activity = owner as EetNoteEditActivity
                    val callbackState = callback as MutableState<Boolean>
                    val extraState = extra as MutableState<Boolean>
                    IconButton(
                        onClick = remember(activity) { ActivityAction(activity, 1) },
                        content = { NoteEditorComposable(value, 0).Content() },
                    )
                    IconButton(
                        onClick = remember(activity, value) { NoteAction(activity, value, 2) },
                        content = NoteEditSingletons.actionIcon,
                    )
                    // The toggle and the overflow menu it hosts receive the same callbackState.
                    IconButton(
                        onClick = remember { MenuToggle(callbackState, 0) },
                        content = { NoteOverflowMenu(callbackState, activity, value, extraState).Content() },
                    )
                }
            }
        }
    }
}
