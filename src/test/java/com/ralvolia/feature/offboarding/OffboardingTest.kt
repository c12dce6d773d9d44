/*
 * Launches OffboardingActivity through ActivityScenario with a start-from extra of "search" and
 * finds the survey's nodes by the app's own string resources. A terrible rating shows the negative
 * feedback message and a love-it rating hides it. Text is then typed into the scrolled-to field
 * and submitted, and the latest toast is checked.
 */
package com.ralvolia.feature.offboarding

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.launcher3.R
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The exit survey opened after the reset-default-home dialog: a rating and a text are submitted. */
@RunWith(RobolectricTestRunner::class)
class OffboardingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A getter, so each use fetches the application context at that moment.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun surveyTakesARatingAndText() {
        startManifestProviders(app)
        val intent = Intent(app, OffboardingActivity::class.java).apply { putStartFrom("search") }
        // use closes the scenario when the block ends, even after a failed assertion.
        ActivityScenario.launch<OffboardingActivity>(intent).use {
            compose.onNodeWithText(app.getString(R.string.feature_review_terrible)).performClick()
            // A rating that is not positive asks for what went wrong.
            compose.onNodeWithText(app.getString(R.string.feature_offboarding_feedback_message_negative)).assertExists()
            compose.onNodeWithText(app.getString(R.string.feature_review_love_it)).performClick()
            compose.onNodeWithText(app.getString(R.string.feature_offboarding_feedback_message_negative)).assertDoesNotExist()
            // onNode needs exactly one match, so the survey has a single scrollable list. The
            // field and the submit button are scrolled into view before they are used.
            val list = compose.onNode(hasScrollToNodeAction())
            list.performScrollToNode(hasSetTextAction())
            compose.onNode(hasSetTextAction()).performTextInput("Too many ads")
            val submit = hasText(app.getString(R.string.feature_offboarding_submit))
            list.performScrollToNode(submit)
            compose.onNode(submit).performClick()
            compose.waitForIdle()
            // The toast shows that love it counts as rating 5 and that the typed text passes
            // through unchanged.
            assertEquals("Submitted! Rating: 5, Feedback: 'Too many ads'", ShadowToast.getTextOfLatestToast())
        }
    }
}
