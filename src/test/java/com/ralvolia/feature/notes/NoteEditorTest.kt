/*
 * Drives the Compose note editor through its semantics tree rather than through views. Fields are
 * filled through their SetText action, and buttons are pressed through the OnClick action of a
 * node found by content description. Each test opens EetNoteEditActivity on a new note and waits
 * until its view model holds a stored id. It then edits the note, taps Done and reads every note
 * back from NoteDao. The first test reopens the saved note by id; the second checks that a note
 * emptied before leaving keeps no row.
 */
package com.ralvolia.feature.notes

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.weather.nodes
import com.ralvolia.feature.weather.startApp
import com.ralvolia.feature.weather.waitForTexts
import com.ralvolia.news.launcher.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notes.db.Note
import notes.db.NoteDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The note editor: a new note typed, pinned and saved into Room, then opened again. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {
    @Before
    fun start() = startApp()

    private val dao get() = GlobalContext.get().get<NoteDao>()
    /**
     * Queries off the main thread and takes the first emission of the all-notes flow, which is the
     * current list.
     */
    private fun saved() = waitFor("the notes", offMainThread = true) { runBlocking { dao.getAllNotes().first() } }

    private fun open(id: Long? = null): EetNoteEditActivity {
        val intent = Intent(GlobalContext.get().get<android.app.Application>(), EetNoteEditActivity::class.java)
        // Without an id the editor starts a new note ("New note"); with one it shows that note for
        // editing ("Edit note").
        id?.let { intent.putExtra(EetNoteEditActivity.EXTRA_NOTE_ID, it) }
        return Robolectric.buildActivity(EetNoteEditActivity::class.java, intent).setup().get()
    }

    /** Types [text] into the editor's field [index] (0 the title, 1 the content). */
    private fun typeInto(activity: EetNoteEditActivity, index: Int, text: String) {
        // Editable nodes are found by their SetText action, and index counts them in tree order;
        // an index past the end throws and fails the test.
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling runs the recomposition and state update from the new text before the next step
        // reads or types.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun tap(activity: EetNoteEditActivity, description: String) {
        // Matches by substring, so any description containing the given word counts, and the first
        // such node in tree order is used.
        var node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        // The described node may not be clickable itself, so the loop walks up to the nearest
        // ancestor with OnClick. The !! fails the test if no ancestor has one.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the editor on a new note once its row is stored; typing before that would be overwritten. */
    private fun openNewNote(): EetNoteEditActivity {
        val editor = open()
        waitForTexts(editor) { "New note" in it && "Title" in it }
        // The id differs from Note.EMPTY's only once the row is stored. takeIf yields null until
        // then, so waitFor keeps polling.
        waitFor("the new note's row") { editor.viewModelLazy.value.noteState.value.id.takeIf { it != Note.EMPTY.id } }
        return editor
    }

    private fun closeWithDone(editor: EetNoteEditActivity) {
        tap(editor, "Done")
        // takeIf turns false into null, which waitFor treats as not there yet.
        waitFor("the editor to close") { editor.isFinishing.takeIf { it } }
    }

    @Test
    fun aNewNoteIsTypedPinnedAndSaved() {
        val editor = openNewNote()
        typeInto(editor, 0, "Groceries")
        typeInto(editor, 1, "Milk, eggs")
        tap(editor, "Pin")
        closeWithDone(editor)
        val note = saved().single()
        // The pin state is compared as the string "true" so that all three values fit in one list
        // comparison.
        assertEquals(listOf("Groceries", "Milk, eggs", "true"), listOf(note.title, note.content, note.pinned.toString()))
        // A note created and saved in one editor session has equal created and last-modified
        // times, both set.
        assertTrue(note.createdAt > 0 && note.lastModified == note.createdAt)

        // Opened again, the note is shown for editing.
        val again = open(note.id)
        waitForTexts(again) { "Edit note" in it && "Groceries" in it }
    }

    @Test
    fun aNewNoteTypedThenClearedIsNotKept() {
        val editor = openNewNote()
        // Typed, then emptied again before leaving: the blank row stored for it goes.
        typeInto(editor, 0, "Draft")
        // Clearing the only typed field returns both fields to blank before Done is tapped.
        typeInto(editor, 0, "")
        closeWithDone(editor)
        assertEquals(emptyList<Note>(), saved())
    }
}
