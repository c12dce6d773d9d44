/*
 * Tests each way into web search. Each test boots the app and opens a search screen through
 * openSearch, then reads the results intent from the screen's shadow queue. It checks the q and
 * searchType parameters: input, action_search, action_process_text or speech, depending on the
 * entry point. Other tests cover which activity remote config picks and a single hardware Enter
 * key.
 */
package com.ralvolia.search

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import app.feature.AppFeatureResolver
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import com.ralvolia.feature.search2.ui.main.SearchActivity as Search2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: web search with suggestions, from the search intent the home screen sends. */
@RunWith(RobolectricTestRunner::class)
class WebSearchTest {

    @Test
    fun typedPrefixShowsSuggestionsAndSubmittedQueryOpensResultsAndJoinsHistory() {
        val app = bootApp()
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as SearchActivity
        val input = screen.searchInput()!!
        // A short prefix that should bring in suggestion rows from several sources.
        input.setText("wea")
        settle()
        // The rows on screen and those the list holds below them.
        val shown = visibleTexts(screen.window.decorView) +
            screen.homeFragment!!.adapter.items.mapNotNull { (it as? search.items.SuggestItem)?.title }
        // autocomplete (suggest stand-in), trending (trends stand-in) and a sponsored link (spoco)
        assertTrue(shown.toString(), shown.containsAll(listOf("weather today", "weather radar", "Weather warning", "Weatherly Gear")))

        input.setText("weather today")
        // The IME search action submits what the field holds.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, results.action)
        val url = results.data!!
        // Clearing the query leaves only scheme, host and path, so the endpoint is compared apart
        // from its parameters.
        assertEquals("https://web.example/search", url.buildUpon().clearQuery().build().toString())
        assertEquals("weather today", url.getQueryParameter("q"))
        assertEquals("input", url.getQueryParameter("searchType"))
        settle()

        // Typing a new prefix of the submitted query should offer it back as a history row.
        input.setText("weather t")
        settle()
        val rows = (screen.homeFragment!!.adapter.items)
        // The && checks the class name first, so the cast to SuggestItem only runs on history
        // rows.
        assertTrue(rows.toString(), rows.any { it.javaClass.simpleName == "HistorySuggestItem" && (it as search.items.SuggestItem).title == "weather today" })
    }

    @Test
    fun blankQueryOpensNothing() {
        val app = bootApp()
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as SearchActivity
        // The input is whitespace only; no activity may start, so nextStartedActivity stays null.
        screen.searchInput()!!.setText("   ")
        screen.searchInput()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun searchAndSelectedTextIntentsSearchAtOnce() {
        val app = bootApp()
        // The query arrives with spaces around it (" news today "), and the assertion below
        // expects "news today", so it is trimmed.
        val search = openSearch(app, Intent(Intent.ACTION_SEARCH).setPackage(app.packageName).putExtra(SearchManager.QUERY, " news today "))
        val first = shadowOf(search).nextStartedActivity.data!!
        assertEquals("news today", first.getQueryParameter("q"))
        assertEquals("action_search", first.getQueryParameter("searchType"))

        // PROCESS_TEXT carries the selected text in EXTRA_PROCESS_TEXT with a text/plain type.
        val selected = openSearch(app, Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").setPackage(app.packageName)
            .putExtra(Intent.EXTRA_PROCESS_TEXT, "solar eclipse"))
        val second = shadowOf(selected).nextStartedActivity.data!!
        assertEquals("solar eclipse", second.getQueryParameter("q"))
        assertEquals("action_process_text", second.getQueryParameter("searchType"))
    }

    @Test
    fun voiceResultIsSearched() {
        val app = bootApp()
        val screen = openSearch(app, AppFeatureResolver.createVoiceSearchIntent(app))
        // The voice intent makes the screen start the recognizer for a result instead of
        // searching.
        val recognizer = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.action)
        shadowOf(screen).receiveResult(recognizer.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("weather radar", "weather ray")))
        val results = shadowOf(screen).nextStartedActivity.data!!
        assertEquals("weather radar", results.getQueryParameter("q"))
        assertEquals("speech", results.getQueryParameter("searchType"))
    }

    @Test
    fun theScreenNamedByRemoteConfigOpens() {
        val app = bootApp()
        // Each name is served in turn, and the screen that opens must be an instance of exactly
        // that class.
        for (name in listOf(
            "com.ralvolia.feature.search2.ui.main.SearchActivity",
            "com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity",
            "com.ralvolia.feature.search3.ui.activity.SearchActivity",
            "com.ralvolia.feature.search2_alt.ui.main.SearchActivity",
        )) {
            serveRemoteConfig("search_component_name", name)
            assertEquals(name, openSearch(app, AppFeatureResolver.createSearchIntent(app)).javaClass.name)
        }
        // A name that resolves to no activity leaves the last stored screen in place.
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search4.SearchActivity")
        // The expected class is the list's last name, so search2_alt must stay last in the loop.
        assertEquals("com.ralvolia.feature.search2_alt.ui.main.SearchActivity",
            openSearch(app, AppFeatureResolver.createSearchIntent(app)).javaClass.name)
    }

    @Test
    fun oneHardwareEnterSearchesOnce() {
        val app = bootApp()
        // Pins the search2 screen so the cast to Search2Activity holds.
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search2.ui.main.SearchActivity")
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as Search2Activity
        val input = screen.searchInput()!!
        input.setText("weather today")
        // A down event and an up event make one key press.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val results = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, results.action)
        assertEquals("weather today", results.data!!.getQueryParameter("q"))
        // No second activity may start, so the press searches once, not once per event.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
