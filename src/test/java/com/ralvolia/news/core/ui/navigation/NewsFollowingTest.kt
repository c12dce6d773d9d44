package com.ralvolia.news.core.ui.navigation

import io.fentevan.domain.usecase.ArticleStateUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import velreno.VelreNo
import velreno.api.LocationRepository

/**
 * Saving an article and following a source from the news screens; both show under Following
 * (news_following), the saved article also under Saved (news_saved_articles), and a followed
 * source opens its own articles (news_browse_source) and its row's remove button unfollows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsFollowingTest {
    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun aSavedArticleIsUnderSavedAndAFollowedSourceUnderFollowing() {
        val screen = NewsScreen.open()
        // The card's buttons: share, bookmark, overflow.
        screen.clickNear("Central bank holds rates steady for a third month", index = 1)

        screen.click("News settings")
        screen.click("Manage sources")
        screen.clickNear("Pixel Wire", description = "Followed")
        // Back to the home (sources, settings), then the Following tab.
        screen.back()
        screen.back()
        screen.click("Following")
        screen.waitForText("Central bank holds rates steady for a third month")
        screen.waitForText("Pixel Wire")

        screen.click("Articles")
        screen.waitForText("Saved article")
        assertTrue("Central bank holds rates steady for a third month" in screen.texts())

        screen.back()
        screen.click("Pixel Wire")
        screen.waitForText("New battery chemistry doubles phone standby time")
        assertEquals("news_browse_source/{source_id}/{source_name}", (screen.activity as NewsMainActivity).navController?.currentDestination?.route)
        assertTrue("Central bank holds rates steady for a third month" !in screen.texts())

        // Back under Following, the source row's remove button unfollows it.
        screen.back()
        screen.clickNear("Pixel Wire", description = "Remove source")
        screen.waitUntil("Pixel Wire unfollowed") { "Pixel Wire" !in screen.texts() }
    }

    @Test
    fun aSavedArticleIsACardUnderSavedThatASwipeRemoves() {
        val title = "Central bank holds rates steady for a third month"
        val screen = NewsScreen.open()
        screen.clickNear(title, index = 1)
        screen.click("Following")
        screen.click("Articles")
        screen.waitForText("Saved article")

        // The saved row is the article's card in a start-to-end swipe box.
        screen.swipe(title)
        screen.waitUntil("the swiped article to leave Saved") { title !in screen.texts() }
        screen.waitUntil("the article to be unsaved") {
            runBlocking { GlobalContext.get().get<ArticleStateUseCase>().getBookmarkedArticles() }.none { it.title == title }
        }
    }

    @Test
    fun twoSavedPlacesOfTheSameNameAreBothUnderFollowing() {
        // news_locations is keyed by position, so two Springfields in Illinois are two rows.
        val places = GlobalContext.get().get<LocationRepository>()
        runBlocking {
            places.insertLocation(VelreNo("Springfield", "Illinois", "US", 39.8, -89.6))
            places.insertLocation(VelreNo("Springfield", "Illinois", "US", 39.7, -89.7))
        }
        val screen = NewsScreen.open()
        screen.click("Following")
        screen.waitUntil("both Springfield rows") { screen.texts().count { it == "Springfield" } == 2 }
    }
}
