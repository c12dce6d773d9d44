/*
 * Registers a user, clears Coil's memory cache, opens the news home and compares known headlines
 * in screen order. Titles are filtered through TITLES, so other texts do not disturb the order
 * checks. It also checks that a source icon was loaded from the NewsBackend service's origin, by
 * watching the memory cache keys for the icons path.
 */
package com.ralvolia.news.core.ui.navigation

import coil.Coil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.NewsBackend
import standin.StandIns

/** The news home (route news_main), as NewsIntents opens it, over the news backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsMainActivityTest {
    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun homeListsTopStoriesAndACategoryTabListsItsArticles() {
        NewsScreen.registerUser()
        // Clearing the cache means any icon key found later was loaded during this test.
        // memoryCache!! fails if the loader has no memory cache.
        val images = Coil.imageLoader(NewsScreen.app).memoryCache!!.apply { clear() }
        val screen = NewsScreen.open()
        // Top stories: every bucket, newest first.
        screen.waitForText("Coastal cities agree on a shared flood barrier plan")
        // The filter keeps screen order, so take(3) checks that the newest stories across buckets
        // come first.
        assertEquals(listOf(COASTAL, BANK, BATTERY), screen.texts().filter { it in TITLES }.take(3))
        // A card's source icon is the one the news service gives, loaded from it.
        val newsService = StandIns.all.first { it is NewsBackend }.origin
        // Matching keys start with the service origin followed by /icons/.
        screen.waitUntil("a card's source icon") { images.keys.any { it.key.startsWith("$newsService/icons/") } }

        screen.click("Technology")
        // The top stories can still show right after the click, so the test waits until BATTERY is
        // the first known title.
        screen.waitUntil("the technology stories") { screen.texts().filter { it in TITLES }.firstOrNull() == BATTERY }
        // This is an exact list, so no top-story title such as COASTAL may remain.
        assertEquals(listOf(BATTERY, DIALECTS, SOLAR), screen.texts().filter { it in TITLES })
    }

    private companion object {
        const val COASTAL = "Coastal cities agree on a shared flood barrier plan"
        const val BANK = "Central bank holds rates steady for a third month"
        const val BATTERY = "New battery chemistry doubles phone standby time"
        const val DIALECTS = "Language model helps translate rare dialects"
        const val SOLAR = "Startup builds solar roofs from recycled glass"
        val TITLES = setOf(COASTAL, BANK, BATTERY, DIALECTS, SOLAR)
    }
}
