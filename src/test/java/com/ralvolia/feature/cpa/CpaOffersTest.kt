package com.ralvolia.feature.cpa

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.cpa.action.CpaOffersActionCardProvider
import com.ralvolia.feature.cpa.ui.CpaOffersActivity
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreUiState
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel
import com.ralvolia.news.launcher.startManifestProviders
import com.ralvolia.news.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/** The app-install offer wall, from its action card (APP_FEATURE "cpa"), over the stand-in offer services. */
@RunWith(RobolectricTestRunner::class)
class CpaOffersTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()


    @Test
    fun theOfferWallShowsTheTopRatedFeaturedOffersAndTheGameAndAppSections() {
        StandIns.startAll()
        startManifestProviders(app)
        CpaOffersActionCardProvider().onCardClicked(app)
        val feature = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(CpaOffersActivity::class.java, feature).setup().get()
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
}
