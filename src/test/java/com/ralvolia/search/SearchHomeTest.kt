package com.ralvolia.search

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.feature.AppFeatureResolver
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
        settle(3000)
        compose.onNode(homeList).performScrollToNode(hasText("Special Offers"))
        settle(1000)
        // The config's alert banner with its dismiss and action buttons.
        compose.onNodeWithText("Limited time offer: 50% off on Premium subscription!").assertExists()
        compose.onNodeWithText("Dismiss").assertExists()
        compose.onNodeWithText("Shop Now").assertExists()
        // The config's offer list, filled from the stand-in's offers.
        compose.onNodeWithText("Notebook Pro").assertExists()
        compose.onNodeWithText("Trip Planner").assertExists()
    }
}
