package com.ralvolia.search

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import app.feature.AppFeatureResolver
import com.ralvolia.feature.search3.data.repository.ContentRepository
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSearchHomeDrawsItsConfigWithTheAlertBannerAndTheStandInsOffers() {
        val app = bootApp()
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search3.ui.activity.SearchActivity")
        // No cached page: the search home draws its own config.
        openSearch(app, AppFeatureResolver.createSearchIntent(app))
        // The config's alert banner with its dismiss and action buttons.
        shows("Limited time offer: 50% off on Premium subscription!")
        shows("Dismiss")
        shows("Shop Now")
        // The config's offer list, filled from the stand-in's offers.
        shows("Notebook Pro")
        shows("Trip Planner")
    }

    @Test
    fun freshContentFromTheNetworkIsKeptForTheNextLoad() = runBlocking<Unit> {
        val file = File(bootApp().cacheDir, "content_test.json").apply { delete() }
        val repository = ContentRepository(file, { "fresh" }, { it }, { "built-in" })
        assertEquals(listOf("built-in", "fresh"), repository.getContentFlow().toList())
        assertEquals("fresh", repository.loadFromDiskOrFallback().data)
    }

    /** Scrolls the home's list to [text], letting the screen's loads arrive (up to 10 s) until it shows. */
    private fun shows(text: String) = compose.waitUntil(10_000) {
        runCatching { compose.onNode(homeList).performScrollToNode(hasText(text)) }.isSuccess
    }
}
