/*
 * Holds the offboarding form: the chosen rating and the typed feedback as state flows that UI
 * callbacks overwrite, plus a channel of one-shot submit events. Each click handler reads both
 * values before launching its effect in viewModelScope, so the effect sees them as they were at
 * the click, even if later edits land first. Submit also sends a Submit event straight away,
 * without waiting for its effect.
 */
package com.ralvolia.feature.offboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.review.dialog.domain.models.Rating
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.onboarding.OffboardingResult

class OffboardingViewModel(val startFrom: String, defaultRating: Rating.Average?) : ViewModel() {

    private val _rating = MutableStateFlow<Rating?>(defaultRating)
    val rating = _rating.asStateFlow()

    private val _feedback = MutableStateFlow("")
    val feedback = _feedback.asStateFlow()

    /**
     * Through receiveAsFlow, each event reaches only one collector. trySend fails without
     * suspending once the buffer is full.
     */
    private val submitChannel = Channel<Submit>(Channel.BUFFERED)
    val submitEvents = submitChannel.receiveAsFlow()

    fun onRatingSelected(rating: Rating) {
        _rating.value = rating
    }

    fun onFeedbackChanged(feedback: String) {
        _feedback.value = feedback
    }

    fun onCloseClicked() {
        val currentRating = rating.value
        val currentFeedback = feedback.value
        viewModelScope.launch {
            onCloseClickedEffect(currentRating, currentFeedback)
        }
    }

    fun onSkipClicked() {
        val currentRating = rating.value
        val currentFeedback = feedback.value
        viewModelScope.launch {
            onSkipClickedEffect(currentRating, currentFeedback)
        }
    }

    fun onSubmitClicked() {
        val currentRating = rating.value
        val currentFeedback = feedback.value
        viewModelScope.launch {
            onSubmitClickedEffect(
                rating = currentRating,
                feedback = currentFeedback,
            )
        }
        // Example: with no rating chosen and feedback "slow", the result carries ratingScore 0
        // from DEFAULT_CODE, "slow", and startFrom.
        submitChannel.trySend(
            Submit(
                result = OffboardingResult(
                    ratingScore = currentRating?.score ?: OffboardingActivity.DEFAULT_CODE,
                    feedback = currentFeedback,
                    startedFrom = startFrom
                )
            )
        )
    }

}
