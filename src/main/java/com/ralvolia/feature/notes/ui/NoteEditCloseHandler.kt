package com.ralvolia.feature.notes.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Leaving the editor: kind 0 saves the note (an emptied note is removed), then closes. */
class NoteEditCloseHandler(val activity: EetNoteEditActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModelLazy.value
        viewModel.viewModelScope.launch {
            viewModel.save()
            activity.finish()
        }
    }
}
