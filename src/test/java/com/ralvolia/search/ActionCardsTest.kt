/*
 * Checks the search2 screen that remote config selects. After back is pressed, the recycler
 * switcher must show the history list, whose adapter holds CardItems in a fixed feature order.
 * Clicking the second card must start an APP_FEATURE intent aimed at the weather activity.
 */
package com.ralvolia.search

import app.feature.AppFeatureResolver
import com.ralvolia.feature.search2.ui.main.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.items.CardItem

/** Job 2: the action cards of the search screen, each opening its feature. */
@RunWith(RobolectricTestRunner::class)
class ActionCardsTest {

    @Test
    fun backShowsTheActionCardsAndTheWeatherCardOpensTheWeatherFeature() {
        val app = bootApp()
        // Served before openSearch so the dispatcher forwards to the search2 SearchActivity; the
        // cast on the next line depends on it.
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search2.ui.main.SearchActivity")
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app)) as SearchActivity
        screen.onBackPressedDispatcher.onBackPressed()
        settle(2000)
        val cards = screen.binding!!.historyList
        assertEquals(cards, screen.binding!!.recyclerSwitcher.currentView)
        assertEquals(listOf("voice_search", "weather", "cpa", "notes", "wallpapers", "games"),
            screen.historyAdapter.items.map { (it as CardItem).action.featureId })
        // Position 1 is "weather" in the order asserted above. findViewHolderForAdapterPosition
        // returns null for a row that isn't laid out, which is why the settle after back comes
        // first.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("${app.packageName}.intent.action.APP_FEATURE", opened.action)
        assertEquals("com.ralvolia.feature.weather.ui.EetWeatherActivity", opened.component!!.className)
    }
}
