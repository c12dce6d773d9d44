/*
 * Two Robolectric tests, both started from NewsScreen.boot(). The first walks the news screens end
 * to end. It reads each screen the app opens by class name from the shadow's record of started
 * intents, then it starts the about screen from the captured intent, blocks a source, pins a
 * source's shortcut and runs a search. The second drives an anonymous PagedStateViewModel whose
 * second fetch throws, and checks which page numbers it asks for. The private pin helper finds the
 * top bar's button with no label by its position alone.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.pm.ShortcutManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.ralvolia.core.analytics.receiver.ShortcutPinnedReceiver
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity
import com.ralvolia.news.launcher.waitFor
import com.ralvolia.search.visibleTexts
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Blocking a source in the source list (news_browse_sources) keeps its articles out of the user's
 * news; a source's page (news_browse_source) pins a shortcut to itself; the settings rows
 * (news_settings) lead to the topics and the about screen, which lists the app's libraries.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NewsSourcesTest {
    @Before
    fun setUp() = NewsScreen.boot()

    @Test
    fun settingsLeadToTopicsAboutAndSourcesWhereABlockedSourceLeavesTheSearchAndASourcePinsItsShortcut() {
        NewsScreen.registerUser()
        val screen = NewsScreen.open()
        screen.click("News settings")
        screen.click("Topics")
        // nextStartedActivity takes the earliest recorded intent off the shadow's queue, so the
        // Topics intent must be read here, before the About click records another.
        assertEquals(ManageTopicsActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component?.className)
        screen.click("About")
        val about = shadowOf(screen.activity).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, about.component?.className)
        // The about screen lists the app's libraries (res/raw/aboutlibraries.json).
        val libraries = Robolectric.buildActivity(LibsActivity::class.java, about).setup().get()
        // Another NewsScreen is made around the library activity, so its waitUntil can poll that
        // window until the list has loaded and shows "FastAdapter".
        NewsScreen(libraries).waitUntil("the library list") { "FastAdapter" in visibleTexts(libraries.window.decorView) }
        assertTrue("AppCompat" in visibleTexts(libraries.window.decorView))
        screen.click("Manage sources")
        screen.clickNear("Harbor Ledger", description = "Blocked")
        // The "Blocked" filter drops the unblocked Pixel Wire and keeps Harbor Ledger, which shows
        // the block from the previous click was stored.
        screen.click("Blocked")
        screen.waitUntil("the blocked list") { "Pixel Wire" !in screen.texts() }
        assertTrue("Harbor Ledger" in screen.texts())

        screen.click("All")
        screen.click("Pixel Wire")
        screen.waitForText("New battery chemistry doubles phone standby time")
        // The top bar's pin button.
        screen.waitUntil("the pin button") { pin(screen) != null }
        // Runs the node's OnClick semantics action directly rather than sending a touch; the
        // non-null wait above keeps the `!!` on the node from throwing.
        pin(screen)!!.config[SemanticsActions.OnClick].action!!()
        // The pin request is not answered at once, so the shortcut manager's pinned list is polled
        // until it fills.
        screen.waitUntil("the pin request") { screen.activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.isNotEmpty() }
        // single() fails if more than one shortcut was pinned.
        val pinned = screen.activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("Pixel Wire", pinned.shortLabel)
        // The route joins the source id and the URL-encoded name, so the space in "Pixel Wire"
        // becomes %20; the route is read from the shortcut's last intent.
        assertEquals("news_browse_source/src-pixel/Pixel%20Wire", pinned.intents!!.last().getStringExtra("news_compose_route"))
        // The launcher's answer goes to ShortcutPinnedReceiver with the source.
        val answer = shadowOf(screen.activity.application).broadcastIntents.single { it.component?.className == ShortcutPinnedReceiver::class.java.name }
        assertEquals("src-pixel", answer.getStringExtra("source_id"))

        // The three back presses return to the screen that offers "Search the news".
        screen.back()
        screen.back()
        screen.back()
        screen.click("Search the news")
        screen.type("winter", submit = true)
        // Waiting for a result that is expected first proves the search has finished; without it,
        // the absence check below could pass before any results appeared.
        screen.waitForText("Clinics extend winter flu vaccine hours")
        // Harbor Ledger's "Shipping lanes reopen after winter storm" is left out.
        assertTrue("Shipping lanes reopen after winter storm" !in screen.texts())
    }

    @Test
    fun aNextPageThatFailsIsAskedForAgainOnTheNextScroll() {
        // Records the page number of each fetch in call order.
        val asked = mutableListOf<Int>()
        val model = object : PagedStateViewModel() {
            override suspend fun fetchPage(request: PageRequest): List<Any?> {
                asked += request.page
                // Only the second call throws, because the size is exactly 2 only once.
                if (asked.size == 2) throw IOException("network down")
                return listOf("item ${request.page}")
            }
            // Ignores pageReq and builds a fresh request that carries only the page number.
            override fun withPage(pageReq: PageRequest, page: Int): PageRequest = pageRequest(page)
        }
        model.loadFirstPage(pageRequest(1))
        waitFor("the first page") { model.state.value.takeIf { it is UiStateSuccess } }
        model.loadNextPage()
        // The wait also requires isLoading to be false, so the next loadNextPage is made only
        // after the failed load has finished.
        waitFor("the failed page") { asked.size.takeIf { it == 2 && !model.isLoading.value } }
        model.loadNextPage()
        waitFor("the next page") { asked.takeIf { it.size == 3 && !model.isLoading.value } }
        // Page 2 appears twice, once for the failure and once for the retry; if the model had
        // moved past the failed page, the list would be [1, 2, 3].
        assertEquals(listOf(1, 2, 2), asked)
    }

    private fun pageRequest(number: Int): PageRequest = object : PageRequest { override val page = number }

    /**
     * The source page's pin button: in its top bar, right of the back arrow, the button that shows
     * neither text nor a description.
     */
    private fun pin(screen: NewsScreen) = screen.nodes().filter { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.isEmpty() &&
            node.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            node.config.getOrNull(SemanticsProperties.Text) == null
    }.let { buttons -> buttons.filter { it.boundsInRoot.top == buttons.minOfOrNull { b -> b.boundsInRoot.top } } }
        .takeIf { it.size > 1 }?.maxByOrNull { it.boundsInRoot.left }
}
