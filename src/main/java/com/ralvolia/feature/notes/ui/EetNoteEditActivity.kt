package com.ralvolia.feature.notes.ui

import ads.nativead.NativeAdHolderFactory
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import app.adapters.BaseActivity2
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import notes.db.Note
import timber.log.Timber

/**
 * Edits one note: the id in [EXTRA_NOTE_ID] (none, or [Note.EMPTY]'s id, starts a new note). Opened
 * from the notes list; its content is [NoteEditContent].
 */
class EetNoteEditActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_NOTE_ID = "note_id"
    }

    val viewModelLazy: Lazy<NoteEditViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { NotesViewModelProvider(this, 0).invoke() as NoteEditViewModel }

    @JvmField
    val ads = NativeAdHolderFactory(3)

    /** Starts NotePdfCreatorActivity, which prints the note it is given. */
    @JvmField
    val pdfResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("pdfResult: ${result.resultCode}")
        }

    /** The content's one-shot effect: loads the note, or stores a new one. */
    fun loadNote(noteId: Long): suspend CoroutineScope.() -> Unit = { viewModelLazy.value.findNoteById(noteId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val noteId = intent.getLongExtra(EXTRA_NOTE_ID, Note.EMPTY.id)
        setContent {
            NoteEditContent(this, noteId).invoke(currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.logScreenSimple(f_2.E(this))
    }
}
