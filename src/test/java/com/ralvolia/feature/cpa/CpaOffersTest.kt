package com.ralvolia.feature.cpa

import android.app.Application
import android.content.Intent
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.ads.activity.NativeAdOverlayLauncher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.action.CpaOffersActionCardProvider
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.ralvolia.feature.cpa.ui.CpaOffersActivity
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreUiState
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel
import com.ralvolia.news.launcher.startManifestProviders
import com.ralvolia.news.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import standin.CpaBackend
import standin.StandInServer
import standin.StandIns

/** The app-install offer wall, from its action card (APP_FEATURE "cpa"), over the stand-in offer services. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CpaOffersTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Opens the wall over the stand-ins, with [standIns] started last in place of the ones for their hosts. */
    private fun openOfferWall(vararg standIns: StandInServer): CpaOffersActivity {
        StandIns.startAll()
        standIns.forEach { it.start() }
        startManifestProviders(app)
        CpaOffersActionCardProvider().onCardClicked(app)
        val feature = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CpaOffersActivity::class.java, feature).setup().visible().get()
    }

    /** The shown text views under [root]. */
    private fun shown(root: View): List<TextView> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /** The shown texts of the page in the offers screen's fragment container. */
    private fun pageTexts(activity: CpaOffersActivity): List<String> =
        shown(activity.findViewById<View>(R.id.fragment_container_view)!!).map { it.text.toString() }

    private fun waitForPage(activity: CpaOffersActivity, vararg names: String): List<String> =
        waitFor("the page with ${names.toList()}") { pageTexts(activity).takeIf { it.containsAll(names.toList()) } }

    private fun select(activity: CpaOffersActivity, item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = item
    }

    @Test
    fun theOfferWallShowsTheTopRatedFeaturedOffersAndTheGameAndAppSections() {
        val activity = openOfferWall()
        val explore = waitFor("the offers") {
            (activity.getViewModel<ExploreViewModel>().uiState.value as? NetworkSuccess<*>)?.data as? ExploreUiState
        }
        // Rated 4.5 or more with a featured image, in the drawer's order.
        assertEquals(listOf("Notebook Pro", "Trip Planner", "Block Puzzle", "Street Racer"), explore.offers.map { it.appName })
        assertEquals(listOf("Game" to 3, "App" to 4), explore.categories.map { it.category.name to it.offers.size })
        assertEquals(listOf(true, false), explore.categories.map { it.selected })
        // The loaded wall replaces the spinner with the offers screen.
        assertNotNull(activity.findViewById(R.id.bottom_nav))
    }

    @Test
    fun theExploreTabListsTheSelectedSectionsOffers() {
        val activity = openOfferWall()
        // The Game section is selected first: its offers are the cards under the chips.
        val shown = waitForPage(activity, "Popular Games", "Popular Apps", "Block Puzzle", "Word Grid")
        assertTrue(shown.toString(), "Doc Scanner" !in shown)
        // Choosing the other chip lists that section's offers in place of the first one's.
        shown(activity.findViewById<View>(R.id.fragment_container_view)!!).first { it.text.toString() == "Popular Apps" }.performClick()
        val apps = waitForPage(activity, "Doc Scanner")
        assertTrue(apps.toString(), "Word Grid" !in apps)
    }

    @Test
    fun aTopLevelCategoryListsItsSubcategoriesOffers() {
        val activity = openOfferWall()
        waitForPage(activity, "Block Puzzle")
        select(activity, R.id.item_apps)
        // Each subcategory of App is a row of its offers.
        val shown = waitForPage(activity, "Productivity", "Travel", "Notebook Pro", "Trip Planner")
        assertTrue(shown.toString(), "Block Puzzle" !in shown && "Racing" !in shown)
    }

    @Test
    fun topRatedListsTheTopGamesAndApps() {
        val activity = openOfferWall()
        waitForPage(activity, "Block Puzzle")
        select(activity, R.id.item_top_rated)
        val shown = waitForPage(activity, "Games", "Apps", "Block Puzzle", "Notebook Pro")
        assertEquals(shown.toString(), 2, shown.count { it == "Games" || it == "Apps" })
    }

    @Test
    fun clickingAnOfferOpensItsDetails() {
        val activity = openOfferWall()
        waitForPage(activity, "Block Puzzle")
        fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)
        val title = shown(activity.findViewById<View>(R.id.fragment_container_view)!!).first { it.text.toString() == "Block Puzzle" }
        clickable(title).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CpaOfferActivity::class.java.name, opened.component?.className)
        val offer = opened.getParcelableExtra("offer", CpaOffer::class.java)!!
        assertEquals("com.example.blocks", offer.appId)

        val details = Robolectric.buildActivity(CpaOfferActivity::class.java, opened).setup().visible().get()
        // The offer page lists the stand-in's details page: its title, about text and facts.
        val texts = waitFor("the offer details") {
            shown(details.window.decorView).map { it.text.toString() }
                .takeIf { "About Block Puzzle" in it && "Fit the blocks, clear the lines." in it }
        }
        assertTrue(texts.toString(), "10M+" in texts && "10,000,000+ installs" in texts)

        // The store button leaves for the offer's link and records the click for install tracking.
        shown(details.window.decorView).first { it.text.toString() == "Get on Google Play" }.performClick()
        assertEquals(offer.marketLink, shadowOf(details).nextStartedActivity.data)
        val dao = GlobalContext.get().get<CpaInstallsDatabase>().cpaInstallDao()
        assertEquals(6001L, waitFor("the click record", offMainThread = true) { dao.getByPackageName("com.example.blocks") }.id)
    }

    @Test
    fun categoriesThatFailToLoadEndInTheErrorStateInsteadOfACrash() {
        val cpa = StandIns.all.first { it is CpaBackend }
        // The offer service answers as the stand-in does, but its categories with a cut-off JSON body.
        val failing = object : StandInServer("cpa.northwind.example") {
            override fun answer(request: Request): Response = if (request.path == "/api/categories") Response.json("{")
            else URL("${cpa.origin}${request.path}?" + request.query.entries.joinToString("&")).openStream()
                .use { Response(200, "", bytes = it.readBytes()) }
        }
        try {
            val activity = openOfferWall(failing)
            val state = waitFor("the error state") { activity.getViewModel<ExploreViewModel>().uiState.value as? ErrorState }
            // The offers loaded; the cause is the categories' body, which is no list.
            assertTrue(state.error.cause.toString(), "Expected BEGIN_ARRAY" in state.error.cause?.message.orEmpty())
            assertTrue(!activity.isFinishing)
        } finally {
            failing.stop()
        }
    }

    @Test
    fun theAdOverlayWithNoAdLoadedGoesStraightToTheOffer() {
        startManifestProviders(app)
        val offerIntent = Intent(app, CpaOfferActivity::class.java).putExtra("offer", CpaOffer.EMPTY.copy(appName = "Block Puzzle"))
        val overlayIntent = NativeAdOverlayLauncher.createIntent(app, offerIntent, null, "Block Puzzle", null)
        val overlay = Robolectric.buildActivity(NativeAdOverlayActivity::class.java, overlayIntent).setup().get()
        assertEquals(CpaOfferActivity::class.java.name, shadowOf(overlay).nextStartedActivity.component?.className)
        assertTrue(overlay.isFinishing)
    }
}
