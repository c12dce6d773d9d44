/*
 * Runs one of two click actions on Compose state. Kind 0, set by the activity constructor, deletes
 * the edited note and closes the editor. Kind 1, set by the two-state constructor, flips two
 * flags.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoteEditDeleteAction private constructor(
    val kind: Int,
    val flags: MutableState<Boolean>,
    val target: Any,
) : Function0<Any> {

    constructor(flags: MutableState<Boolean>, target: MutableState<Boolean>) : this(1, flags, target)

    constructor(activity: EetNoteEditActivity, flags: MutableState<Boolean>) : this(0, flags, activity)

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val activity = target as EetNoteEditActivity
                val viewModel = activity.viewModelLazy.value
                // Delete the note in the background, then close the editor
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.delete() }
                // launch returns at once, so the flag is cleared and the activity finished without
                // waiting for the delete to complete.
                flags.value = false
                activity.finish()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val otherState = target as MutableState<Boolean>
                // flags becomes true and the other state false in the same call, so both change
                // together.
                flags.value = true
                otherState.value = false
            }
        }
        return Unit
    }
}
