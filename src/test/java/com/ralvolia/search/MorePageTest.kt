/*
 * Exercises the More page of the search3 screen in two ways: by collecting MoreViewModel's flows
 * straight from Koin, and by driving the Compose UI to a photo preview. Both tests boot the app
 * afresh and serve the search3 component name before opening search. The first reads the feature
 * and photo lists through Unconfined collectors launched in GlobalScope. The second writes a
 * cached page config with no components before opening search, then clicks through to a preview.
 */
package com.ralvolia.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.LinkAnnotation
import app.feature.AppFeatureResolver
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.feature.search3.ui.screen.AppFeatureInfo
import com.ralvolia.feature.search3.ui.screen.MoreViewModel
import com.ralvolia.feature.search3.ui.screen.openSearchFeature
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MorePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMorePageListsTheFeaturesAndTheStandInsPhotosAndATileOpensItsFeature() {
        val app = bootApp()
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search3.ui.activity.SearchActivity")
        val screen = openSearch(app, AppFeatureResolver.createSearchIntent(app))
        assertTrue(visibleTexts(screen.window.decorView).contains("More"))

        // The page's view model as Koin makes it for the page.
        val more = getKoin().get<MoreViewModel>()
        // Both lists start empty, so a flow that never emits shows up as an assertion mismatch.
        var features = emptyList<AppFeatureInfo>()
        var photos = emptyList<LorneVan>()
        // Dispatchers.Unconfined runs the collector on the calling thread up to its first
        // suspension, so a value available at once is captured before launch returns. Later
        // emissions overwrite the captured list.
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Unconfined) { more.appFeatureInfos.collect { features = it } }
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Unconfined) { more.photosOfTheDay.collect { photos = it } }
        // Gives the flows three seconds of looper and background time to load before the lists are
        // read.
        settle(3000)
        // The build's features in its order, among those an APP_FEATURE activity provides.
        assertEquals(listOf("weather", "notes", "games", "wallpapers", "cpa"), features.map { it.featureId })
        assertEquals("Weather", features.first().featureLabel)
        // The photos of the day as the stand-in dated them: today's first.
        assertEquals(listOf("Harbor at dawn", "Pine ridge in fog", "Desert arch at noon", "City lights in the rain"),
            photos.map { it.title })

        // The feature id "weather" must lead to the same weather activity that the search2 action
        // card opens.
        openSearchFeature(screen, "weather")
        assertEquals("com.ralvolia.feature.weather.ui.EetWeatherActivity",
            shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPhotoOfTheDayOpensItsPreviewWithItsCopyrightLine() {
        val app = bootApp()
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search3.ui.activity.SearchActivity")
        // The search page as last fetched: a config with no components, so only the More page is drawn here.
        File(app.cacheDir, "search_ui_config.json").writeText("""{"name": "search_home", "components": []}""")
        openSearch(app, AppFeatureResolver.createSearchIntent(app))
        // More than one node can carry the text "More", so the first is clicked through its
        // semantics action rather than by a touch.
        compose.onAllNodesWithText("More").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        settle(3000)
        // The photo tile is found by its content description, which carries the photo's title.
        compose.onNodeWithContentDescription("Harbor at dawn").performSemanticsAction(SemanticsActions.OnClick)
        settle(300)
        // The preview shows the photo's title and its copyright line, linked to the credits page.
        compose.onNodeWithText("Harbor at dawn").assertExists()
        // The node's AnnotatedString must carry exactly one link annotation over its whole length,
        // or single() throws. The cast also requires it to be a URL link.
        val copyright = compose.onNodeWithText("Northwind Photo").fetchSemanticsNode()
            .config[SemanticsProperties.Text].first()
        val link = copyright.getLinkAnnotations(0, copyright.length).single().item as LinkAnnotation.Url
        assertEquals("https://backend.example/credits/harbor-dawn", link.url)
        compose.onNodeWithText("Download").assertExists()
    }
}
