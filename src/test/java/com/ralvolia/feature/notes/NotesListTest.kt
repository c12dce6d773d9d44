/*
 * Starts the app before each test, stores a note through the Koin NoteDao, and opens the notes
 * list as a card click does. The card provider only starts an intent, and the test reads that
 * intent from the application's shadow to build the activity. The first test forces a measure pass
 * so the grid's rows appear, taps the note, and checks that the editor intent carries the inserted
 * id. The second opens the overflow and sort menus through semantics actions. It reads which menu
 * rows draw an icon, both before and after choosing Title.
 */
package com.ralvolia.feature.notes

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.ralvolia.feature.notes.action.NotesActionCardProvider
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import com.ralvolia.feature.notes.ui.NotesSortViewModel
import com.ralvolia.feature.weather.click
import com.ralvolia.feature.weather.startApp
import com.ralvolia.feature.weather.waitForTexts
import kotlinx.coroutines.runBlocking
import notes.db.Note
import notes.db.NoteDao
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notes list, opened from its action card (APP_FEATURE "notes"): a stored note is listed and a tap edits it. */
@RunWith(RobolectricTestRunner::class)
class NotesListTest {
    /**
     * The empty rule hosts no activity itself; it gives access to the Compose hierarchies of the
     * activities the tests build.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = startApp()

    @Test
    fun theCardOpensTheListAndATapOpensTheEditor() {
        val app = GlobalContext.get().get<Application>()
        // insert gives back the new row's id, which the editor intent must carry later.
        val id = runBlocking { GlobalContext.get().get<NoteDao>().insert(Note(0, "Groceries", "Milk, eggs", false, 1, 1)) }
        NotesActionCardProvider().onCardClicked(app)
        // The click only starts an activity, so the intent is read back from the application's
        // shadow and reused to build the list.
        val feature = shadowOf(app).nextStartedActivity
        assertEquals(EetNotesListActivity::class.java.name, feature.component?.className)
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java, feature).setup().get()
        // The grid composes its rows while it is measured: the layout a drawn frame would run.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Each poll forces a measure and layout of the first Compose root in the window before
        // texts are read, so the grid's rows exist as semantics nodes.
        waitForTexts(list) { root(list.window.decorView)?.measureAndLayoutForTest(); "Groceries" in it && "Milk, eggs" in it }
        click(list, "Groceries")
        val editor = shadowOf(list).nextStartedActivity
        assertEquals(EetNoteEditActivity::class.java.name, editor.component?.className)
        // -1 is the default, so a missing extra fails the comparison rather than matching.
        assertEquals(id, editor.getLongExtra(EetNoteEditActivity.EXTRA_NOTE_ID, -1))
    }

    /** Whether the menu row showing [text] draws an icon (a check mark) in one of its layout nodes. */
    private fun marked(text: String): Boolean {
        // A layout node's children (its SemanticsInfo.childrenInfo, internal to Compose) are read by name.
        @Suppress("UNCHECKED_CAST")
        fun children(info: LayoutInfo) = info.javaClass.getMethod("getChildrenInfo").invoke(info) as List<LayoutInfo>
        // Walks the layout subtree depth first and stops at the first node that has a modifier
        // whose class has the simple name PainterElement.
        fun paints(info: LayoutInfo): Boolean =
            info.getModifierInfo().any { it.modifier.javaClass.simpleName == "PainterElement" } || children(info).any { paints(it) }
        // The walk starts from the layout node behind the semantics node that shows text.
        return paints(compose.onNodeWithText(text).fetchSemanticsNode().layoutInfo)
    }

    @Test
    fun theSortMenuMarksTheSelectedOrder() {
        val app = GlobalContext.get().get<Application>()
        runBlocking { GlobalContext.get().get<NoteDao>().insert(Note(0, "Groceries", "Milk, eggs", false, 1, 1)) }
        NotesActionCardProvider().onCardClicked(app)
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        fun openSortMenu() {
            // Sort by sits inside the overflow menu, so More is clicked before it each time the
            // menu is opened.
            compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("Sort by").performSemanticsAction(SemanticsActions.OnClick)
        }
        openSortMenu()
        // The list starts in the view model's order, last modified first.
        assertEquals(listOf(true, false, false), listOf("Date modified", "Date created", "Title").map(::marked))
        compose.onNodeWithText("Title").performSemanticsAction(SemanticsActions.OnClick)
        // Lets recomposition and the selection's effects settle before the view model's sortOrder
        // is read.
        compose.waitForIdle()
        assertEquals(NotesSortViewModel.SortBy.TITLE, list.viewModelOf().sortOrder.value)
        openSortMenu()
        // Once Title is chosen, only the Title row is marked.
        assertEquals(listOf(false, false, true), listOf("Date modified", "Date created", "Title").map(::marked))
    }
}
