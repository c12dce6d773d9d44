package com.ralvolia.feature.notes.ui

import notes.db.Note

/** The editor's done button (kind 2): saves [note]'s edits and closes, as leaving does. */
class NoteAction(val activity: EetNoteEditActivity, val note: Note, val kind: Int) : () -> Unit {
    override fun invoke() = NoteEditCloseHandler(activity, 0).invoke()
}
