package com.ralvolia.feature.notes.ui

import android.content.Intent
import com.ralvolia.feature.notes.print.pdfcreator.NotePdfCreatorActivity
import notes.db.Note

/** Fills the intent that starts NotePdfCreatorActivity: the note to print. */
class NotePdfExtras(val note: Note, val kind: Int) : (Intent) -> Any? {
    override fun invoke(intent: Intent): Any? = intent.putExtra(NotePdfCreatorActivity.EXTRA_NOTE, note)
}
