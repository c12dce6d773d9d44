package review

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

/**
 * The review feature's stored state: event score total, last sentiment and the times of the last
 * sentiment request and review.
 */
class ReviewTracker(private val context: Context) {

    val prefs: SharedPreferences =
        context.getSharedPreferences("${context.packageName}.review", Context.MODE_PRIVATE)

    /** The same store as [prefs]. */
    val preferences: SharedPreferences get() = prefs

    /** The same store as [prefs]. */
    val sharedPreferences: SharedPreferences get() = prefs

    /** Null until a score has been recorded. */
    fun getEventScoreTotal(): Int? =
        if (prefs.contains(KEY_EVENT_SCORE_TOTAL)) prefs.getInt(KEY_EVENT_SCORE_TOTAL, 0) else null

    /** Null removes the total. */
    fun setEventScoreTotal(value: Int?) {
        prefs.edit().apply {
            if (value == null) remove(KEY_EVENT_SCORE_TOTAL) else putInt(KEY_EVENT_SCORE_TOTAL, value)
        }.apply()
    }

    fun getLastSentiment(): Boolean = prefs.getBoolean(KEY_LAST_SENTIMENT, false)

    /** False when no sentiment is stored. */
    fun isSentimentPositive(): Boolean =
        prefs.contains(KEY_LAST_SENTIMENT) && prefs.getBoolean(KEY_LAST_SENTIMENT, false)

    fun getLastSentimentRequestTs(): Long = prefs.getLong(KEY_LAST_SENTIMENT_REQUEST_TS, 0L)

    fun setLastReviewTs(timeMillis: Long) {
        prefs.edit().putLong(KEY_LAST_REVIEW_TS, timeMillis).putBoolean(KEY_APP_REVIEW_COMPLETE, true).apply()
    }

    /** A sentiment is asked for only once. */
    fun canRequestSentiment(): Boolean = !prefs.contains(KEY_LAST_SENTIMENT)

    /** The review prompt is shown once, to users with a positive score or sentiment. */
    fun canShowReviewPrompt(value: Int): Boolean =
        !prefs.getBoolean(KEY_APP_REVIEW_COMPLETE, false) && (value > 0 || isSentimentPositive())

    fun isReviewPromptVisible(): Boolean = canShowReviewPrompt(getEventScoreTotal() ?: 0)

    /** Whether the debug toasts are switched on. */
    fun isToastDue(): Boolean? = prefs.getBoolean(KEY_SHOW_TOAST, false)

    /** Shows [message] only when the debug toasts are switched on. */
    fun showToast(message: String) {
        if (isToastDue() == true) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        const val KEY_EVENT_SCORE_TOTAL = "event_score_total"
        const val KEY_LAST_SENTIMENT = "last_sentiment"
        const val KEY_LAST_SENTIMENT_REQUEST_TS = "last_sentiment_request_ts"
        const val KEY_LAST_REVIEW_TS = "last_review_ts"
        const val KEY_APP_REVIEW_COMPLETE = "app_review_complete"
        const val KEY_SHOW_TOAST = "com.ralvolia.feature.review.show_toast"
    }
}
