package com.ralvolia.feature.notes

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.ralvolia.feature.notes.action.NotesActionCardProvider
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import com.ralvolia.feature.weather.click
import com.ralvolia.feature.weather.startApp
import com.ralvolia.feature.weather.waitForTexts
import kotlinx.coroutines.runBlocking
import notes.db.Note
import notes.db.NoteDao
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notes list, opened from its action card (APP_FEATURE "notes"): a stored note is listed and a tap edits it. */
@RunWith(RobolectricTestRunner::class)
class NotesListTest {
    @Before
    fun start() = startApp()

    @Test
    fun theCardOpensTheListAndATapOpensTheEditor() {
        val app = GlobalContext.get().get<Application>()
        val id = runBlocking { GlobalContext.get().get<NoteDao>().insert(Note(0, "Groceries", "Milk, eggs", false, 1, 1)) }
        NotesActionCardProvider().onCardClicked(app)
        val feature = shadowOf(app).nextStartedActivity
        assertEquals(EetNotesListActivity::class.java.name, feature.component?.className)
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java, feature).setup().get()
        // The grid composes its rows while it is measured: the layout a drawn frame would run.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        waitForTexts(list) { root(list.window.decorView)?.measureAndLayoutForTest(); "Groceries" in it && "Milk, eggs" in it }
        click(list, "Groceries")
        val editor = shadowOf(list).nextStartedActivity
        assertEquals(EetNoteEditActivity::class.java.name, editor.component?.className)
        assertEquals(id, editor.getLongExtra(EetNoteEditActivity.EXTRA_NOTE_ID, -1))
    }
}
