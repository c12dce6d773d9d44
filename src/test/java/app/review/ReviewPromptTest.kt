/*
 * Tests the review prompts through the ReviewCoordinator that Koin provides once the manifest
 * providers have run. Each test writes the review preference keys directly:
 * last_sentiment_request_ts, last_sentiment and last_review_ts. This moves the clock or records an
 * answer, and the tests then check what shouldRequestUserSentiment and shouldRequestAppReview
 * return. A second AppReviewManager built with a key interaction threshold shows that interaction
 * scores alone can lead to a review request.
 */
package app.review

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.feature.review.dialog.ReviewFlowDialogFragment
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import review.ReviewTracker
import java.util.concurrent.TimeUnit

/** The review prompts that the launcher's onResume hook asks the Koin ReviewCoordinator for. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var coordinator: ReviewCoordinator
    private val prefs get() = coordinator.reviewPrefs.prefs

    @Before
    fun start() {
        startManifestProviders(app)
        // Resolves the ReviewCoordinator by the type of the lateinit property; Koin must already
        // be started by startManifestProviders.
        coordinator = GlobalContext.get().get()
    }

    @Test
    fun sentimentPromptIsShownOnceADay() {
        val manager = coordinator.appReviewManager
        // The first look starts the clock: a day must pass before the first prompt.
        assertFalse(manager.shouldRequestUserSentiment())
        // Backdating the timestamp by exactly one day is enough to allow the prompt.
        prefs.edit().putLong("last_sentiment_request_ts", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit()
        assertTrue(manager.shouldRequestUserSentiment())

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Asks twice and idles after each request, yet only one ReviewFlowDialogFragment is added,
        // and the request then clears the flag.
        repeat(2) {
            manager.requestUserSentiment(host.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, host.supportFragmentManager.fragments.count { it is ReviewFlowDialogFragment })
        assertFalse(manager.shouldRequestUserSentiment())

        // Once answered, the sentiment is never asked again.
        prefs.edit().putLong("last_sentiment_request_ts", 0).putBoolean("last_sentiment", true).commit()
        assertFalse(manager.shouldRequestUserSentiment())
    }

    @Test
    fun appReviewFollowsTheSentimentAndTheKeyInteractions() {
        val manager = coordinator.appReviewManager
        assertFalse(manager.shouldRequestAppReview())
        prefs.edit().putBoolean("last_sentiment", true).commit()
        assertTrue(manager.shouldRequestAppReview())
        prefs.edit().putBoolean("last_sentiment", false).commit()
        assertFalse(manager.shouldRequestAppReview())

        // With priming on, enough key interactions ask for the review without a sentiment.
        val primed = AppReviewManager(ReviewTracker(app), AppReviewConfig(minKeyInteractionCount = 3))
        // With no stored sentiment, only the interaction score can decide the primed manager's
        // answer.
        prefs.edit().remove("last_sentiment").commit()
        // Scores add up: 2 stays below the threshold of 3, and one more point reaches it.
        EventScoreTracker(primed.reviewPrefs).applyEventScore(2, "search")
        assertFalse(primed.shouldRequestAppReview())
        EventScoreTracker(primed.reviewPrefs).applyEventScore(1, "search")
        assertTrue(primed.shouldRequestAppReview())
        assertFalse(primed.shouldRequestUserSentiment())
    }

    @Test
    fun appReviewWithoutTheStoreStoresNothing() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        coordinator.appReviewManager.requestAppReview(host)
        shadowOf(Looper.getMainLooper()).idle()
        // The review request without the store writes no last_review_ts.
        assertFalse(prefs.contains("last_review_ts"))
    }
}
