package com.ralvolia.feature.notes.ui

import android.os.Bundle
import com.ralvolia.feature.notes.print.pdfcreator.NotePdfCreatorActivity
import notes.db.Note

/** Fills the extras bundle of the intent that starts NotePdfCreatorActivity: the note to print. */
class NotePdfExtras(val note: Note, val kind: Int) : (Any?) -> Any? {
    override fun invoke(bundle: Any?): Any? = (bundle as Bundle).putParcelable(NotePdfCreatorActivity.EXTRA_NOTE, note)
}
