package com.ralvolia.search

import android.view.View
import android.view.ViewTreeObserver
import androidx.test.platform.app.InstrumentationRegistry
import app.feature.AppFeatureResolver
import app.ui.scrollhint.NewsTopicsFragment
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: the news topics and their articles inside search, and the topics editor. */
@RunWith(RobolectricTestRunner::class)
class NewsInSearchTest {

    /**
     * Focus leaving the search field in touch mode, as when the keyboard is closed; the window
     * reports the change to its focus listeners.
     */
    private fun leaveSearchField(screen: SearchActivity) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        settle(100)
        screen.searchInput()!!.clearFocus()
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnGlobalFocusChange", View::class.java, View::class.java)
            .apply { isAccessible = true }
            .invoke(screen.window.decorView.viewTreeObserver, screen.searchInput(), null)
        settle()
    }

    @Test
    fun topicChipShowsItsNewsFromTheNewsService() {
        val app = bootApp()
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as SearchActivity
        leaveSearchField(screen)
        assertTrue(screen.currentFragment is NewsTopicsFragment)
        val topics = visibleTexts(screen.window.decorView)
        assertTrue(topics.toString(), topics.containsAll(listOf("Local news", "World news", "National news")))

        textView(screen.window.decorView, "World news")!!.performClick()
        settle()
        val shown = visibleTexts(screen.window.decorView)
        assertTrue(shown.toString(), "Leaders meet to discuss ocean shipping lanes" in shown)
        assertTrue(shown.toString(), "Storm warning issued for the coast" !in shown)
    }

    @Test
    fun localNewsSelectedFirstListsTheLocalStories() {
        val app = bootApp()
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as SearchActivity
        leaveSearchField(screen)
        // The stand-in places this machine in Austin, Texas; its stories are the local ones.
        val shown = visibleTexts(screen.window.decorView)
        assertTrue(shown.toString(), "Underdogs win the championship final" in shown)
        assertTrue(shown.toString(), "Leaders meet to discuss ocean shipping lanes" !in shown)
    }

    @Test
    fun topicAddedInTheEditorJoinsTheTopicsList() {
        val app = bootApp()
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as SearchActivity
        leaveSearchField(screen)
        (screen.currentFragment as NewsTopicsFragment).onAddTopicClick(screen.window.decorView)
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(ManageTopicsActivity::class.java.name, editor.component!!.className)
        val topicsScreen = Robolectric.buildActivity(ManageTopicsActivity::class.java, editor).setup().get()
        settle()
        // An offered topic joins the user's topics; once saved, the search screen's topics follow.
        textView(topicsScreen.window.decorView, "Business")!!.performClick()
        settle(300)
        // The user finds the save button by its label.
        textView(topicsScreen.window.decorView, "Save")!!.performClick()
        assertTrue(topicsScreen.isFinishing)
        settle()
        assertTrue("Business news" in visibleTexts(screen.window.decorView))
    }
}
