/*
 * Drives the notes data path from the test thread. edit loads a note into a NoteEditViewModel
 * taken from Koin, applies typed text, marks it dirty and saves it. The tests then read the stored
 * rows back through NotesSortViewModel's notes flow or straight from the DAO. Every suspend call
 * goes through io, which blocks the test thread until the call returns. Each test first starts the
 * manifest providers, so GlobalContext holds the graph that the view models and DAO come from.
 */
package com.ralvolia.feature.notes

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.feature.notes.ui.NoteEditViewModel
import com.ralvolia.feature.notes.ui.NotesSortViewModel
import com.ralvolia.feature.notes.ui.deleteNote
import com.ralvolia.feature.notes.ui.findNoteById
import com.ralvolia.feature.notes.ui.save
import com.ralvolia.feature.notes.ui.setSortBy
import com.ralvolia.news.launcher.startManifestProviders
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notes.db.Note
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The notes data path: the edit view model saves into Room, the list view model sorts, delete and undo. */
@RunWith(RobolectricTestRunner::class)
class NotesDataTest {
    /**
     * Runs the suspend block inside runBlocking on a new single-thread executor made for this
     * call. get() waits for the block's value, or rethrows its failure wrapped in an
     * ExecutionException.
     */
    private fun <T> io(block: suspend () -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()

    /**
     * Loads the note with id into a freshly obtained editor; Note.EMPTY.id starts a new note. It
     * replaces title and content only when either is non-empty, saves, and returns the editor's
     * state after the save, which carries the id callers reuse.
     */
    private fun edit(id: Long, title: String, content: String): Note {
        val editor = GlobalContext.get().get<NoteEditViewModel>()
        io { editor.findNoteById(id) }
        // As the editor's text fields do: only typed text changes the note.
        if (title.isNotEmpty() || content.isNotEmpty()) {
            editor.noteState.value = editor.noteState.value.copy(title = title, content = content)
            // The dirty check runs again after the state is replaced, before save reads it.
            editor.updateDirty()
        }
        io { editor.save() }
        return editor.noteState.value
    }

    @Test
    fun notesAreSavedSortedDeletedAndRestored() {
        startManifestProviders(ApplicationProvider.getApplicationContext<Application>())
        val list = GlobalContext.get().get<NotesSortViewModel>()
        val first = edit(Note.EMPTY.id, "Beta", "one")
        // The pause gives Alpha a later time than Beta, so the time orders below have no ties.
        Thread.sleep(5)
        edit(Note.EMPTY.id, "Alpha", "two")
        // An edited note keeps its id and created time; a note left blank is removed on save.
        edit(first.id, "Gamma", "one, edited")
        edit(Note.EMPTY.id, "", "")
        // By default the last modified note comes first: Gamma was edited after Alpha was made, so
        // it leads, and the blank note adds no row.
        assertEquals(listOf("Gamma", "Alpha"), io { list.notes.first() }.map { it.title })

        // setSortBy changes the state the notes flow sorts by, so the next first() gives the list
        // in the new order.
        setSortBy(list.sortByState, NotesSortViewModel.SortBy.TITLE)
        val byTitle = io { list.notes.first() }
        assertEquals(listOf("Alpha", "Gamma"), byTitle.map { it.title })
        setSortBy(list.sortByState, NotesSortViewModel.SortBy.CREATED_AT)
        // Alpha was created after Beta, whose row Gamma now is, so this order lists the newest
        // created note first.
        assertEquals(listOf("Alpha", "Gamma"), io { list.notes.first() }.map { it.title })

        // byTitle is Alpha then Gamma, so its last element is the Gamma row with its stored id.
        val gamma = byTitle.last()
        io { deleteNote(list.notesDao, gamma) }
        assertEquals(listOf("Alpha"), io { list.notes.first() }.map { it.title })
        // The deleted object is inserted back, and the filter checks that the row with its id
        // equals it field for field.
        io { list.insert(gamma) }
        assertEquals(listOf(gamma), io { list.notes.first() }.filter { it.id == gamma.id })
    }

    @Test
    fun savingTwiceKeepsTheCreatedNote() {
        startManifestProviders(ApplicationProvider.getApplicationContext<Application>())
        val editor = GlobalContext.get().get<NoteEditViewModel>()
        io { editor.findNoteById(Note.EMPTY.id) }
        editor.noteState.value = editor.noteState.value.copy(title = "Once", content = "saved on pause")
        editor.updateDirty()
        io { editor.save() }
        // The row as first stored, read straight from the DAO, is what the second save must leave
        // unchanged.
        val stored = io { editor.notesDao.getNote(editor.noteState.value.id) }
        Thread.sleep(5)
        // Saved again on back: nothing changed since, so the row keeps its created time.
        io { editor.save() }
        assertEquals(stored, io { editor.notesDao.getNote(stored.id) })
    }

    @Test
    fun upsertStoresANoteThatIsNotYetStored() {
        startManifestProviders(ApplicationProvider.getApplicationContext<Application>())
        val dao = GlobalContext.get().get<NotesSortViewModel>().notesDao
        // A note with Note.EMPTY's id goes to upsert, and afterwards the list of all notes holds
        // exactly that one note.
        io { dao.upsert(Note.EMPTY.copy(title = "Delta", content = "new")) }
        assertEquals(listOf("Delta"), io { dao.getAllNotes().first() }.map { it.title })
    }
}
