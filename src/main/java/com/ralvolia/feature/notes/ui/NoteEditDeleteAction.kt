package com.ralvolia.feature.notes.ui

import androidx.compose.runtime.h0_2
import androidx.lifecycle.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoteEditDeleteAction private constructor(
    val kind: Int,
    val flags: h0_2<Boolean>,
    val target: Any,
) : Function0<Any> {

    constructor(flags: h0_2<Boolean>, target: h0_2<Boolean>) : this(1, flags, target)

    constructor(activity: EetNoteEditActivity, flags: h0_2<Boolean>) : this(0, flags, activity)

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val activity = target as EetNoteEditActivity
                val viewModel = activity.viewModelLazy.value as NoteEditViewModel
                // Delete the note in the background, then close the editor
                i_2.f(viewModel).launch(
                    Dispatchers.IO,
                    block = `EetNoteEditViewModel$delete$1`(viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                // launch returns at once, so the flag is cleared and the activity finishes before
                // the delete completes.
                flags.value = false
                activity.finish()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val otherState = target as h0_2<Boolean>
                // Setting flags and clearing the other state together hands the true value from
                // one boolean to the other.
                flags.value = true
                otherState.value = false
            }
        }
        return Unit
    }
}
