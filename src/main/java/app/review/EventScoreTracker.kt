/*
 * Adds a signed score to the running total kept in a ReviewTracker. It then logs the change, sends
 * a "review_score_changed" analytics event and shows a toast with the new total.
 */
package app.review

import com.ralvolia.core.analytics.Analytics
import review.ReviewTracker
import timber.log.Timber

open class EventScoreTracker(val reviewPrefs: ReviewTracker) {
    fun applyEventScore(value: Int, label: String) {
        // A missing total counts as 0, so a first score of 5 stores 5. Any exception is caught by
        // runCatching, and its result is discarded.
        runCatching {
            val count = reviewPrefs.getEventScoreTotal() ?: 0
            reviewPrefs.setEventScoreTotal(count + value)

            Timber.d("applyEventScore: label=$label eventScore=$value count=$${reviewPrefs.getEventScoreTotal()}")
            Analytics.logEventWith("review_score_changed") {
                this["value"] = value
                this["reason"] = label
                this["total"] = reviewPrefs.getEventScoreTotal()
            }
            reviewPrefs.showToast("Event score: $value \n Label:$label\nTotal: ${reviewPrefs.getEventScoreTotal()}")
        }
    }
}
