/*
 * Holds the review flow's state as three StateFlows, for the screen shown, the chosen rating and
 * the typed feedback, and only this class writes them. The UI calls setRating as the user picks a
 * rating, then onRateSubmitted to move to that rating's follow-up screen. Every back press goes
 * through onBack, which walks the screens back toward RATE_APP or calls the given onDismiss. A
 * changed rating is also logged, tracked and saved as a sentiment flag in the tracker's
 * preferences.
 */
package com.ralvolia.feature.review.dialog

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.ralvolia.core.analytics.AnalyticsManager
import app.dispatch.SwitchFunction
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.FAQ
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.FIND_MY_APPS
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.LAUNCHER_DESCRIPTION
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.LEAVE_FEEDBACK
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.RATE_APP
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.RATING_PROVIDED
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.REQUEST_FEEDBACK
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.RESET_HOME_SCREEN
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen.UNINSTALL_LAUNCHER
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import review.ReviewTracker
import timber.log.Timber

class ReviewViewModel(private val reviewPrefs: ReviewTracker) : ViewModel() {
    /**
     * The flow starts on RATE_APP. StateFlow ignores a write equal to its current value, so
     * navigating to the screen already shown emits nothing.
     */
    private val mutableScreen = MutableStateFlow(RATE_APP)
    val screen = mutableScreen.asStateFlow()

    /**
     * Stays null until the user picks a rating; both onBack and onRateSubmitted branch on it.
     */
    private val mutableRating = MutableStateFlow<Rating?>(null)
    val rating = mutableRating.asStateFlow()

    private val mutableFeedback = MutableStateFlow("")
    val feedback = mutableFeedback.asStateFlow()

    /**
     * Back from FAQ returns to rating, and back from an FAQ answer returns to FAQ. Back from
     * REQUEST_FEEDBACK, RATING_PROVIDED or RATE_APP changes no screen and leaves the flow through
     * onDismiss.
     */
    fun onBack(onDismiss: () -> Unit) {
        Timber.d("onBack(current=${mutableScreen.value})")
        when(mutableScreen.value) {
            FAQ -> navigateTo(RATE_APP)
            FIND_MY_APPS,
            RESET_HOME_SCREEN,
            UNINSTALL_LAUNCHER,
            LAUNCHER_DESCRIPTION -> {
                navigateTo(FAQ)
            }
            // Goes to the screen that onRateSubmitted would pick for the same rating, so Satisfied
            // leads to REQUEST_FEEDBACK. With no rating it falls back to RATE_APP.
            LEAVE_FEEDBACK -> {
                when(mutableRating.value) {
                    Rating.LoveIt -> {
                        navigateTo(RATING_PROVIDED)
                    }
                    Rating.Satisfied -> {
                        navigateTo(REQUEST_FEEDBACK)
                    }
                    Rating.Average,
                    Rating.Poor,
                    Rating.Terrible -> {
                        navigateTo(FAQ)
                    }
                    null -> {
                        navigateTo(RATE_APP)
                    }
                }
            }
            REQUEST_FEEDBACK,
            RATING_PROVIDED,
            RATE_APP -> {
                onDismiss()
            }
        }
    }

    /**
     * Moves on from the rating screen to the follow-up screen of the chosen rating (the same
     * screens back from LEAVE_FEEDBACK leads to). Without a rating nothing happens.
     */
    fun onRateSubmitted() {
        when (mutableRating.value) {
            Rating.LoveIt -> navigateTo(RATING_PROVIDED)
            Rating.Satisfied -> navigateTo(REQUEST_FEEDBACK)
            Rating.Average,
            Rating.Poor,
            Rating.Terrible -> navigateTo(FAQ)
            null -> Unit
        }
    }

    /**
     * Only stores the text; no screen change follows from it.
     */
    fun setFeedback(feedback: String) {
        mutableFeedback.value = feedback
    }

    fun navigateTo(screen: ReviewScreen) {
        mutableScreen.update { screen }
    }

    /**
     * Choosing the rating already held records nothing. Only a different rating is logged, sent to
     * analytics and saved, though the lambda returns newRating in both cases.
     */
    fun setRating(newRating: Rating) {
        mutableRating.update { currentRating ->
            if(newRating != currentRating) {
                Timber.d("user rating: $newRating")
                AnalyticsManager.track("user_app_rating") { SwitchFunction(newRating, 27).invoke(it) }

                // store sentiment
                val sentiment = newRating.isPositiveSentiment()
                // When preferences is null the sentiment is not saved, but the rating still
                // updates.
                reviewPrefs.preferences?.edit {
                    putBoolean("last_sentiment", sentiment)
                }
            }
            newRating
        }
    }
}
