/*
 * Adds a positive "PDF" button to the given AlertDialog builder, then passes the builder to c_2.Q.
 * The button launches the activity's pdfResultLauncher for NotePdfCreatorActivity with the note's
 * extras.
 */
package com.ralvolia.feature.notes.ui

import androidx.appcompat.app.AlertDialog
import com.amplitude.android.utilities.f_2
import com.ralvolia.feature.notes.print.pdfcreator.NotePdfCreatorActivity
import notes.db.Note

/** Sets up the debug build's print dialog: the PDF creator, or cancel. */
class NoteUiCallback(val activity: EetNoteEditActivity, val note: Note, val kind: Int) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // Nothing is launched while the dialog is being built; the launch waits for a tap on the
        // button.
        builder.setPositiveButton("PDF") { _, _ ->
            activity.pdfResultLauncher.launch(f_2.r(NotePdfCreatorActivity::class, activity, NotePdfExtras(note, 0)))
        }
        com.bumptech.glide.c_2.Q(builder) { Unit }
    }
}
