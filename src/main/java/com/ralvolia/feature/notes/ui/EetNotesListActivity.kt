/*
 * Hosts the notes list screen: it makes the window edge-to-edge with a transparent status bar that
 * follows dark or light mode, then hands Compose content to NotesActivityContent. The content
 * calls back into the activity to open a note in the editor, to delete a note or restore one on
 * the IO dispatcher through the view model's scope, and to mirror the sort order. The view model
 * is built lazily on first read. A screen view is logged on each resume.
 */
package com.ralvolia.feature.notes.ui

import ads.nativead.NativeAdHolderFactory
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.adapters.BaseActivity2
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager
import app.extensions.isDarkMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notes.db.Note

class EetNotesListActivity : BaseActivity2() {

    enum class DisplayMode { LIST, GRID }

    companion object {
        val MODE_DEFAULT = 0
    }

    /**
     * Read through viewModelOf(). NONE mode skips locking, so the first access must come from a
     * single thread, such as the main thread.
     */
    @JvmField
    val viewModel: Lazy<NotesSortViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { NotesViewModelProvider(this, 1).invoke() as NotesSortViewModel }

    fun viewModelOf(): NotesSortViewModel = viewModel.value

    val nativeAdHolderFactory = NativeAdHolderFactory(3)

    private val lazyInit = lazy {
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        lazyInit.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContent, so the window is edge-to-edge before any
        // content is laid out. The light style takes the same transparent colour for both of its
        // scrims.
        enableEdgeToEdge(
            statusBarStyle = if (isDarkMode()) SystemBarStyle.dark(
                Color.TRANSPARENT
            ) else SystemBarStyle.light(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            )
        )
        super.onCreate(savedInstanceState)
        setContent {
            NotesActivityContent(this).invoke(currentComposer, 0)
        }
    }

    /** The content's one-shot effect: keeps [sortBy] on the view model's order. */
    fun collectSortByEffect(sortBy: MutableState<NotesSortViewModel.SortBy>): suspend CoroutineScope.() -> Unit = { collectSortBy(sortBy) }

    /** Opens [note] in the editor; null starts a new note. */
    fun openNote(note: Note?) {
        // A null note falls back to Note.EMPTY's id, which findNoteById in the editor's view model
        // treats as a request to insert a fresh note.
        startActivity(Intent(this, EetNoteEditActivity::class.java).putExtra(EetNoteEditActivity.EXTRA_NOTE_ID, (note ?: Note.EMPTY).id))
    }

    /** Deletes [note] in the background (the delete dialog's confirm). */
    fun deleteNote(note: Note) {
        // The view model's scope outlives the activity, so a delete survives the activity being
        // recreated. Dispatchers.IO keeps the DAO call off the main thread.
        viewModelOf().run { viewModelScope.launch(Dispatchers.IO) { notesDao.delete(note) } }
    }

    /** Puts a deleted note back (the snackbar's undo). */
    fun restoreNote(note: Note) {
        viewModelOf().run { viewModelScope.launch(Dispatchers.IO) { insert(note) } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the editor logs another screen view.
        AnalyticsManager.logScreenSimple(f_2.E(this))
    }

}
