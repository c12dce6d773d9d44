package com.ralvolia.news.core.ui.navigation

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import com.ralvolia.news.core.ui.compose.local.ListItem
import com.ralvolia.news.core.ui.compose.local.LocalNewsViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Local news (news_local) of the place the phone is found at, its crime map link, and another
 * place found by the location search (news_location_search) and previewed (news_preview_location).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsLocalTest {
    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun localNewsOfTheFoundPlaceAndOfASearchedOne() {
        val screen = NewsScreen.open(NewsIntents.createLocalIntent(NewsScreen.app))
        // Without a device fix the IP location answers: this machine's address is in Austin.
        screen.waitForText("Austin food trucks get a permanent plaza")
        assertTrue("Denver snowplows start the night shift early" !in screen.texts())
        // The screen's grouped locations: with no saved place, the found one is "Near me" under "Current Location".
        val entry = (screen.activity as NewsMainActivity).navController!!.currentBackStackEntry!!
        val viewModel = entry.viewModelStore.keys().map { entry.viewModelStore[it] }.filterIsInstance<LocalNewsViewModel>().single()
        viewModel.viewModelScope.launch { viewModel.locationItemsState.collect {} }
        screen.waitUntil("the location groups") { viewModel.locationItemsState.value is List<*> }
        val current = (viewModel.locationItemsState.value as List<*>).single() as ListItem.Location
        assertEquals("Current Location" to listOf("Near me"), current.title to current.plots.map { it.place })
        assertEquals(30, current.plots.single().latitude.toInt())

        screen.click("Crime map")
        val map = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertTrue(map.data.toString(), map.data!!.toString().startsWith("https://spotcrime.com/map?lat=30."))

        // The location bar's edit chip leads to the saved places, and their first row to the search.
        screen.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
            .config[SemanticsActions.OnClick].action!!()
        screen.click("Add location")
        screen.waitUntil("the location search") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        screen.type("Denv")
        screen.click("Denver, CO")
        screen.waitForText("Denver snowplows start the night shift early")
        assertTrue("Austin food trucks get a permanent plaza" !in screen.texts())
        assertEquals(
            "news_preview_location/{locality}/{latitude}/{longitude}?admin_area={admin_area}&country={country}",
            (screen.activity as NewsMainActivity).navController?.currentDestination?.route,
        )
    }
}
