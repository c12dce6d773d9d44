/*
 * Covers the search3 home at three levels: the drawn screen, ContentRepository's disk cache, and
 * NewsContentViewModel's paging. The UI test scrolls the shared homeList until each expected text
 * appears. The other two build their objects directly, with lambdas or a local FeedApi in place of
 * the network. page() makes the one-block feed responses they return.
 */
package com.ralvolia.search

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import app.content.Block
import app.content.BlockAttributes
import app.content.FeedApi
import app.content.FeedResponse
import app.content.LinksDto
import app.content.Meta
import app.content.Pagination
import app.feature.AppFeatureResolver
import com.ralvolia.feature.search3.ui.screen.NewsContentViewModel
import io.fentevan.api.ContentType
import io.fentevan.repository.FeedRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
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
        // Deleting the file first leaves no earlier run's content on disk, so the flow begins with
        // the built-in value.
        val file = File(bootApp().cacheDir, "content_test.json").apply { delete() }
        val repository = ContentRepository(file, { "fresh" }, { it }, { "built-in" })
        // The flow must emit "built-in" and then "fresh" and then complete, or toList would not
        // return.
        assertEquals(listOf("built-in", "fresh"), repository.getContentFlow().toList())
        // Reading back "fresh" shows the fetched value was written to the file.
        assertEquals("fresh", repository.loadFromDiskOrFallback().data)
    }

    @Test
    fun aNextPageThatArrivesAfterAResetIsNotAddedToTheFreshFirstPage() {
        val app = bootApp()
        // Holds the next page back, so the reset happens while that request is still pending.
        val nextPage = CompletableDeferred<FeedResponse>()
        val api = object : FeedApi {
            // Counts first-page fetches so each one can be told apart: the n-th returns block
            // "firstN" with next link "nextN".
            var firstPages = 0
            override suspend fun fetchFeedItems(authToken: String, feedId: String, userRef: String?, offset: Int, limit: Int) =
                page("first${++firstPages}", "next$firstPages")
            // loadMore goes through this call, which suspends until the deferred is completed.
            override suspend fun fetchFeedPage(authToken: String, link: String) = nextPage.await()
        }
        // The reset's reload must be the second first-page fetch to give "first2", so construction
        // loads the first page itself.
        val viewModel = NewsContentViewModel(app, FeedRepositoryImpl(api))
        settle(500)
        viewModel.loadMore()
        settle(500)
        viewModel.reset()
        settle(500)
        // The late page completes only after the reset. It must be dropped, leaving just "first2"
        // and its "next2" link.
        nextPage.complete(page("late", null))
        settle(500)
        assertEquals(listOf("first2"), viewModel.uiState.value.items.map { (it as Block).blockId })
        assertEquals("next2", viewModel.uiState.value.nextLink)
    }

    /**
     * One block of the given id, with a next link that is null on a last page.
     */
    private fun page(blockId: String, next: String?) = FeedResponse(
        listOf(Block(blockId, ContentType.CONTENT_ARTICLES, null, BlockAttributes(null, null, null, null), LinksDto())),
        Meta(listOf(0L), Pagination(0, 20), null),
        LinksDto(next = next),
    )

    /** Scrolls the home's list to [text], letting the screen's loads arrive (up to 10 s) until it shows. */
    private fun shows(text: String) = compose.waitUntil(10_000) {
        // runCatching turns a failed scroll, while the text is not yet in the list, into false, so
        // waitUntil keeps polling until a scroll succeeds.
        runCatching { compose.onNode(homeList).performScrollToNode(hasText(text)) }.isSuccess
    }
}
