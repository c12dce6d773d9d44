/*
 * Opens the search3 screen through the dispatcher and drives its Compose content, checking which
 * intent each user action starts. Every test starts with openSearch3. Then next() lets handlers
 * run and takes the next started intent from the Robolectric shadow. That consumes the intent, so
 * each assertion sees only what followed the previous one. Content that loads later is waited on
 * with showing(), and off-screen items are first scrolled into view through the shared homeList
 * matcher.
 */
package com.ralvolia.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.feature.AppFeatureResolver
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.ralvolia.feature.cpa.ui.CpaOffersActivity
import com.ralvolia.feature.notes.action.NotesActionCardProvider
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.ui.activity.SearchActivity
import com.ralvolia.feature.search3.ui.screen.ActionCardClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search3 screen carries out its events, from the search intent with search3 chosen by remote config. */
@RunWith(RobolectricTestRunner::class)
class Search3EventsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order matters here. bootApp clears earlier served values, and the config must then be served
     * before openSearch, because the dispatcher reads it to pick the screen.
     */
    private fun openSearch3(): Activity {
        val app = bootApp()
        serveRemoteConfig("search_component_name", "com.ralvolia.feature.search3.ui.activity.SearchActivity")
        // The 3 s settle gives the first loads time before any test queries nodes.
        return openSearch(app, AppFeatureResolver.createSearchIntent(app)).also { settle(3000) }
    }

    /** Lets the screen's loads arrive (up to 10 s) until a node matching [matcher] shows. */
    private fun showing(matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** The next activity this screen started, once the screen has handled what was sent. */
    private fun Activity.next(): Intent? {
        // An intent started from posted or background work would not be recorded yet without this
        // settle.
        settle(300)
        // The getter removes the intent it returns, so a second call with no new start yields
        // null; the empty-query check relies on that.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun submittedQueryAndTappedSuggestionRunTheWebSearchAndAnEmptyQueryNothing() {
        val screen = openSearch3()
        // The query field is the only node with a set-text action; onNode fails if none or several
        // match.
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("mov")
        settle()
        compose.onNodeWithText("movies").assertExists()
        // Submitting the typed "mov" gives searchType "input". Tapping the "movies" suggestion
        // later gives "autocomplete", with the suggestion as q.
        field.performImeAction()
        val web = screen.next()!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("mov" to "input", web.data!!.getQueryParameter("q") to web.data!!.getQueryParameter("searchType"))
        // The field is empty after a search.
        field.performImeAction()
        // Null shows that submitting the emptied field starts nothing.
        assertNull(screen.next())

        // Typed again because the first search cleared the field.
        field.performTextInput("mov")
        settle()
        compose.onNodeWithText("movies").performClick()
        assertEquals("movies" to "autocomplete", screen.next()!!.data!!.let { it.getQueryParameter("q") to it.getQueryParameter("searchType") })
    }

    @Test
    fun homeLinkBannerAndOfferOpenTheirAddressOrScreenAndDismissHidesTheBanner() {
        val screen = openSearch3()
        // The sponsor tile arrives with a load after the screen opens, so it is waited for before
        // the click.
        showing(hasContentDescription("Wayfarer Travel"))
        compose.onNodeWithContentDescription("Wayfarer Travel").performClick()
        assertEquals("https://spoco.example/click/wayfarer", screen.next()!!.dataString)
        // The first commit's banner names "Offers" as its address.
        compose.onNode(homeList).performScrollToNode(hasText("Shop Now"))
        compose.onNodeWithText("Shop Now").performClick()
        // The banner's address arrives unchanged as the intent's data string, so a plain word
        // shows up where a URI usually would.
        assertEquals("Offers", screen.next()!!.dataString)
        compose.onNodeWithText("Dismiss").performClick()
        settle()
        compose.onNodeWithText("Limited time offer: 50% off on Premium subscription!").assertDoesNotExist()

        // Scrolling to the section header first brings the offer list into composition, so its
        // items can appear for the wait that follows.
        compose.onNode(homeList).performScrollToNode(hasText("Special Offers"))
        showing(hasText("Block Puzzle"))
        compose.onNode(homeList).performScrollToNode(hasText("Block Puzzle"))
        compose.onNodeWithText("Block Puzzle").performClick()
        val offers = screen.next()!!
        assertEquals(CpaOffersActivity::class.java.name, offers.component!!.className)
        // The offers wall is built from the intent the tile started. On setup it must start the
        // details screen, whose parcelable "offer" extra names the clicked app.
        val wall = Robolectric.buildActivity(CpaOffersActivity::class.java, offers).setup().get()
        val details = shadowOf(wall).nextStartedActivity
        assertEquals(CpaOfferActivity::class.java.name, details.component!!.className)
        assertEquals("Block Puzzle", details.getParcelableExtra<CpaOffer>("offer")!!.appName)
    }

    /**
     * The first commit's home config shows no action card (its cards name features no provider has), so
     * the card is sent as a card sends it; its "Latest Articles" show the screen's sponsored posts.
     */
    @Test
    fun actionCardAndSponsoredArticleOpenTheirScreens() {
        val screen = openSearch3()
        val state = (screen as SearchActivity).getViewModel<SearchScreenState>()
        // The event goes straight to the view model because no card is drawn, with position 0
        // alongside it.
        state.sendEvent(ActionCardClick(ActionCard("notes", null, null, "Notes", actionCardProvider = NotesActionCardProvider()), 0))
        assertEquals("com.ralvolia.feature.notes.ui.EetNotesListActivity", screen.next()!!.component!!.className)

        // Sponsored posts load after the screen opens, and onFirst is used because the title can
        // appear in more than one node.
        showing(hasText("Ten quiet towns worth a weekend trip"))
        compose.onAllNodesWithText("Ten quiet towns worth a weekend trip").onFirst().performClick()
        val post = screen.next()!!
        assertEquals(SponsoredPostActivity::class.java.name, post.component!!.className)
        // The uid in the parcelled post shows which sponsored post was opened.
        assertEquals("p001", post.getParcelableExtra<SponsoredPost>("post")!!.uid)
    }
}
