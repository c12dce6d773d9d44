/*
 * Two tests drive search through NewsScreen and check the navigation route after each submit. A
 * third builds SearchInputViewModel by hand over an ArticleApi whose calls all fail. It checks
 * that suggestion lookups keep running after an error. The UI tests wait for news_search_input
 * before typing, because type() fills the first node that accepts text.
 */
package com.ralvolia.news.core.ui.navigation

import app.content.ArticleApi
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.news.core.ui.compose.search.SearchInputViewModel
import com.ralvolia.search.settle
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.repository.ArticleRepositoryImpl
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** News search: the search box of the home (news_search_input), then its results (news_search_results). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsSearchTest {
    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun aSearchListsTheMatchingTitlesAndAnEmptyQuerySearchesNothing() {
        val screen = NewsScreen.open()
        screen.click("Search the news")
        screen.waitUntil("the search box") { screen.activity.let { it as NewsMainActivity }.navController?.currentDestination?.route == "news_search_input" }

        // Submitting blank text leaves the search box.
        screen.type("   ", submit = true)
        // The condition holds at once, but waitUntil still advances the looper 50ms and draws one
        // frame. This gives the blank submit its chance to navigate before the route is read.
        screen.waitUntil("the search box to stay") { true }
        assertEquals("news_search_input", (screen.activity as NewsMainActivity).navController?.currentDestination?.route)

        screen.type("glacier", submit = true)
        screen.waitForText("Glacier melt rate surprises climate scientists")
        assertEquals("news_search_results/{query}", (screen.activity as NewsMainActivity).navController?.currentDestination?.route)
        assertTrue("Coastal cities agree on a shared flood barrier plan" !in screen.texts())
        assertTrue("Load more" in screen.texts())

    }

    @Test
    fun aFailedSourceLookupLeavesLaterQueriesLookedUp() {
        val lookups = AtomicInteger()
        // A dynamic proxy that counts every call made through it and then throws, so each lookup
        // fails.
        val api = Proxy.newProxyInstance(ArticleApi::class.java.classLoader, arrayOf(ArticleApi::class.java)) { _, _, _ ->
            lookups.incrementAndGet()
            throw IllegalStateException("offline")
        } as ArticleApi
        val koin = GlobalContext.get()
        // The other dependencies come from Koin. Only the sources use case is built over a
        // repository wrapping the failing api.
        val viewModel = SearchInputViewModel(koin.get(), koin.get(), EnrichedSourcesUseCase(ArticleRepositoryImpl(api, koin.get()), koin.get(), koin.get()))
        // A collector on the main dispatcher keeps suggestions observed while the queries change.
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.suggestions.collect {} }
        viewModel.queryFlow.value = "glacier"
        // settle() runs the pending work for "glacier" before the next query is set.
        settle()
        viewModel.queryFlow.value = "coastal"
        settle()
        collecting.cancel()
        // Two lookups, one per query: the failed lookup for "glacier" did not stop "coastal" from
        // being looked up.
        assertEquals(2, lookups.get())
        // The last lookup also failed, so the final suggestions state is an error.
        assertTrue(viewModel.suggestions.value is ErrorUiState<*>)
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheEmptyResultsText() {
        val screen = NewsScreen.open()
        screen.click("Search the news")
        screen.waitUntil("the search box") { (screen.activity as NewsMainActivity).navController?.currentDestination?.route == "news_search_input" }

        // "zzqx" matches none of the article titles, so the results page shows its empty text.
        screen.type("zzqx", submit = true)
        screen.waitForText("No results found")
        assertEquals("news_search_results/{query}", (screen.activity as NewsMainActivity).navController?.currentDestination?.route)
    }
}
