/*
 * Exercises two developer screens over the Koin graph that startManifestProviders sets up before
 * each test. KoinGraphActivity.buildGraph summarises the live Koin definitions into counts by kind
 * and into groups keyed by bound type. The test checks that the counts add up, then finds the same
 * numbers and group headers in the activity's Compose list. The review debug screen's chips are
 * pressed, and the results are read back through a new ReviewTracker and ScreenAnalytics.
 */
package com.ralvolia.feature.debug

import analytics.ScreenAnalytics
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.feature.review.debug.DebugAppReviewActivity
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.definition.Kind
import org.robolectric.RobolectricTestRunner
import review.ReviewTracker

/** The developer options' Koin graph and review debug screens. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {
    /**
     * The empty rule launches no activity itself; it attaches to whichever Compose activity
     * ActivityScenario starts in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startManifestProviders(app)

    @Test
    fun koinGraphCountsAndGroupsTheAppDefinitions() {
        val graph = KoinGraphActivity.buildGraph(GlobalContext.get())
        // Each definition must fall under exactly one of the three kinds for the sum to match. For
        // example, 40 singletons, 25 factories and 3 scoped give a total of 68.
        assertEquals(graph.totalDefinitions, graph.singletonCount + graph.factoryCount + graph.scopedCount)
        // A definition bound to an interface is listed under both types.
        val coordinator = graph.groups.single { it.boundClassSimple == "ReviewCoordinator" }.definitions.single()
        assertEquals(Kind.Singleton, coordinator.kind)
        // The implementation class appears inside the interface's group, which is what lets a
        // single definition be listed under both types.
        assertTrue(graph.groups.single { it.boundClassSimple == "UserRepository" }.definitions.any { it.primaryTypeSimple == "UserRepositoryImpl" })

        ActivityScenario.launch<KoinGraphActivity>(Intent(app, KoinGraphActivity::class.java)).use {
            // The overview card shows each count above its label.
            compose.onNodeWithText("Total").assertExists()
            // onFirst is used because the total's digits may also appear as another count on the
            // card.
            compose.onAllNodesWithText("${graph.totalDefinitions}").onFirst().assertExists()
            // The groups follow, one header each, further down the list.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("ReviewCoordinator"))
            // Checked only after scrolling, since rows of the lazy list outside the viewport are
            // not composed and would not be found.
            compose.onNodeWithText("ReviewCoordinator").assertExists()
        }
    }

    @Test
    fun reviewDebugScreenChangesTheStoredReviewState() {
        ActivityScenario.launch<DebugAppReviewActivity>(Intent(app, DebugAppReviewActivity::class.java)).use {
            compose.onNodeWithText("Positive").performClick()
            // assertIsOn checks the chip's toggled state, not merely that the click landed.
            compose.onNodeWithText("Positive").assertIsOn()
            // The key interaction count chip shows the stored score.
            compose.onNodeWithText("+5").performScrollTo().performClick()
            compose.onNodeWithText("5").assertExists()
            // A new ReviewTracker built on the app context sees the score and sentiment the screen
            // set, so the screen writes through rather than keeping them only in its own state.
            assertEquals(5, ReviewTracker(app).getEventScoreTotal())
            assertTrue(ReviewTracker(app).isSentimentPositive())
            // The screen logs its view under its tracked name.
            assertEquals("debug_app_review", ScreenAnalytics.defaultStartFrom)
        }
    }
}
