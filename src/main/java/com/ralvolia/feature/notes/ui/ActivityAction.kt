package com.ralvolia.feature.notes.ui

/** The editor's top-bar pin button: kind 1 pins or unpins the note being edited. */
class ActivityAction(val activity: EetNoteEditActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModelLazy.value
        viewModel.noteState.value = viewModel.noteState.value.let { it.copy(pinned = !it.pinned) }
        viewModel.updateDirty()
    }
}
