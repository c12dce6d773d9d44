/*
 * Writes editor text into the view model: kind 0 stores it as the title, capped at 64 characters,
 * and any other kind as the content, capped at 2048, then the dirty flag is re-checked.
 */
package com.ralvolia.feature.notes.ui

class NoteEditTextChange(val activity: EetNoteEditActivity, val kind: Int) : Function1<String, Any> {

    override fun invoke(text: String): Any {
        when (this.kind) {
            0 -> {
                val viewModel = activity.viewModelLazy.value
                // take keeps shorter text whole, while a 70-character input keeps only its first
                // 64.
                val title = text.take(64)
                val noteState = viewModel.noteState
                noteState.value = noteState.value.copy(title = title)
                // updateDirty must run after the assignment, since it compares the new noteState
                // value with savedNote.
                viewModel.updateDirty()
            }
            else -> {
                val viewModel = activity.viewModelLazy.value
                val content = text.take(2048)
                val noteState = viewModel.noteState
                noteState.value = noteState.value.copy(content = content)
                viewModel.updateDirty()
            }
        }
        return Unit
    }
}
