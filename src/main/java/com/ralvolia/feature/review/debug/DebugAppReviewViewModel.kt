/*
 * Backs a debug screen for the app review feature: it reads the stored review values from
 * reviewPrefs into state flows and offers setters that write those values back. The setters only
 * edit reviewPrefs.prefs and do not touch the internal MutableStateFlows. The checks that depend
 * on time (canRequestSentiment, canShowReview, reviewPromptVisible, toastDue) are recomputed on
 * each ticker emission through toStateFlow. The preference listener is registered in init and
 * unregistered in onCleared, so it is attached only while the view model is alive.
 */
package com.ralvolia.feature.review.debug

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.AppReviewManager
import app.review.EventScoreTracker
import com.ralvolia.core.ui.ext.tickerFlow
import com.ralvolia.core.ui.state.toState
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import review.ReviewTracker

class DebugAppReviewViewModel(
    internal val reviewPrefs: ReviewTracker,
    @JvmField val appReviewManager: AppReviewManager,
    internal val appReviewConfig: AppReviewConfig,
    @JvmField val eventScoreManager: EventScoreTracker,
) : ViewModel() {
    /**
     * Each emission re-runs the predicates passed to toStateFlow, so time-based checks refresh
     * even when no preference changes.
     */
    private val ticker = tickerFlow()

    /**
     * The key is checked first so that a missing entry maps to null, not to whatever
     * getLastSentiment returns by default; this lets the screen tell "never set" apart from false.
     */
    internal val lastSentimentState = MutableStateFlow(
        if (!reviewPrefs.prefs.contains("last_sentiment")) null else reviewPrefs.getLastSentiment()
    )
    val lastSentiment = lastSentimentState.asStateFlow()

    fun setLastSentiment(boolean: Boolean?) {
        // Passing null removes the key and a Boolean overwrites it. The state flow above is not
        // changed here.
        if (boolean == null) reviewPrefs.prefs.edit { remove("last_sentiment") } else reviewPrefs.prefs?.edit { putBoolean("last_sentiment", boolean) }
    }

    internal val lastSentimentRequestMillisState = MutableStateFlow(reviewPrefs.getLastSentimentRequestTs())

    /**
     * This maps the state flow of the stored timestamp, not the ticker, so the text is rebuilt
     * only when the timestamp changes, not as time passes.
     */
    val lastSentimentRequestAgo = lastSentimentRequestMillisState.asStateFlow().timeAgo()
    val canRequestSentiment = ticker.toStateFlow { reviewPrefs.canRequestSentiment() }

    internal val scoreState = MutableStateFlow(reviewPrefs.getEventScoreTotal())
    val score = scoreState.asStateFlow()

    fun addScore(value: Int?) {
        // A missing total counts as 0, so a stored 5 plus value 3 stores 8, and a negative value
        // subtracts. Passing null clears the total.
        if (value == null) reviewPrefs.setEventScoreTotal(null) else reviewPrefs.setEventScoreTotal((reviewPrefs.getEventScoreTotal() ?: 0) + value)
    }

    val canShowReview = ticker.toStateFlow {
        // Reads the current score each time the ticker fires, and a null score is treated as 0.
        reviewPrefs.canShowReviewPrompt(value = score.value ?: 0)
    }

    internal val appReviewCompleteState = MutableStateFlow(
        reviewPrefs.prefs?.getBoolean("app_review_complete", false) ?: false
    )
    val appReviewComplete = appReviewCompleteState.asStateFlow()

    val reviewPromptVisible = ticker.toStateFlow { reviewPrefs.isReviewPromptVisible() }


    /**
     * Comparing with true makes any result other than true, including null, become false.
     */
    val toastDue = ticker.toStateFlow { reviewPrefs.isToastDue() == true }
    internal val showToastState =
        MutableStateFlow(reviewPrefs.prefs?.getBoolean("com.ralvolia.feature.review.show_toast", false) ?: false)
    val showToast = showToastState.asStateFlow()

    // Refreshes the debug states whenever the review preferences change
    private val prefsListener = PreferenceChangeListener(this, 0)

    init {
        // Paired with the unregister call in onCleared.
        reviewPrefs.prefs.registerOnSharedPreferenceChangeListener(prefsListener)
        viewModelScope.launch(Dispatchers.IO) {
        }

    }

    /**
     * The supplier is called once right away to seed the state, then again on every upstream
     * emission; distinctUntilChanged drops repeated results before toState binds the flow to
     * viewModelScope.
     */
    fun <T> Flow<T>.toStateFlow(initial: () -> T): StateFlow<T> =
        map { initial() }.distinctUntilChanged().toState(viewModelScope, initial())

    /**
     * The elapsed time is the current time minus the stored epoch milliseconds. For example, 3 601
     * 000 ms ago gives hours 1, minutes 0 and seconds 1, rendered as "1h 0m 1s" followed by "ago".
     */
    private fun Flow<Long>.timeAgo(): Flow<String> = this.map { epochMillis ->
        val timestamp = epochMillis.toDuration(DurationUnit.MILLISECONDS)
        // Adjust format based on how recent
        val secondsAgo = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) - timestamp
        val days = secondsAgo.inWholeDays
        // The modulo keeps each unit within its range once the larger units are counted
        // separately.
        val hours = (secondsAgo.inWholeHours) % 24
        val minutes = (secondsAgo.inWholeMinutes) % 60
        val seconds = (secondsAgo.inWholeSeconds) % 60
        val secondsString = buildString {
            if (days > 0) append("${days}d ")
            // A smaller unit is printed whenever any larger one is, so zeros in the middle stay
            // visible, as in "1d 0h 0m 4s". Seconds are always printed.
            if (hours > 0 || days > 0) append("${hours}h ")
            if (minutes > 0 || hours > 0 || days > 0) append("${minutes}m ")
            append("${seconds}s ")
        }
        if (secondsString.isBlank()) "now" else "$secondsString ago"
    }

    @JvmName("setLastSentimentRequestTime")
    fun setLastSentimentRequestTime(time: Duration?) {
        if (time == null) {
            reviewPrefs.prefs.edit {
                remove("last_sentiment_request_ts")
            }
        } else {
            // The shift is relative to the stored timestamp, not to now. For example, a stored 1
            // 000 000 with one minute stores 940 000, and repeated calls push the timestamp
            // further back each time.
            val requestTs = reviewPrefs.getLastSentimentRequestTs() - time.inWholeMilliseconds
            reviewPrefs.prefs?.edit {
                putLong("last_sentiment_request_ts", requestTs)
            }
        }
    }

    /** [setLastSentimentRequestTime] for Java, which passes a Duration as its own value. */
    @JvmName("setLastSentimentRequestTime")
    fun setLastSentimentRequestTimeValue(time: Duration) = setLastSentimentRequestTime(time)

    /** Stores the last sentiment request as made now, 1 day, 1 week or 1 month ago ([ago] 0 to 3). */
    fun updateLastRequested(ago: Int) {
        // Index 0 to 3 picks 0, 1, 7 or 30 days. Any other index throws IndexOutOfBoundsException.
        val days = listOf(0, 1, 7, 30)[ago].toDuration(DurationUnit.DAYS)
        // For example, ago 2 stores the current time minus 604 800 000 ms.
        reviewPrefs.prefs.edit { putLong("last_sentiment_request_ts", System.currentTimeMillis() - days.inWholeMilliseconds) }
    }

    fun setAppReviewComplete(complete: Boolean) = reviewPrefs.prefs.edit { putBoolean("app_review_complete", complete) }

    fun toggleToast(enabled: Boolean) =
        reviewPrefs.prefs.edit { putBoolean("com.ralvolia.feature.review.show_toast", enabled) }

    /** Asks for the user's sentiment now, in the dialog over the screen's activity. */
    fun requestUserSentiment(context: Context) =
        appReviewManager.requestUserSentiment((context as FragmentActivity).supportFragmentManager)

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    fun requestAppReview(context: Context) = appReviewManager.requestAppReview(context as Activity)

    override fun onCleared() {
        super.onCleared()
        // Stops change callbacks from reaching this view model after it is cleared.
        reviewPrefs.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }
}
