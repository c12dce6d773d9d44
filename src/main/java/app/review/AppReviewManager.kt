/*
 * Decides when to ask the user for sentiment and when to launch the Play in-app review, using
 * values stored in a ReviewTracker and thresholds from AppReviewConfig. Both decision methods
 * depend on isUserPrimedForReview: priming suppresses the sentiment prompt but allows the review
 * request. requestUserSentiment shows a tagged dialog and stores the request time that
 * shouldRequestUserSentiment measures its interval from. requestAppReview stores the review time
 * only after the Play flow launches successfully.
 */
package app.review

import android.app.Activity
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.feature.review.dialog.ReviewFlowDialogFragment
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import review.ReviewTracker
import timber.log.Timber

class AppReviewManager(
    val reviewPrefs: ReviewTracker,
    val appReviewConfig: AppReviewConfig,
) {

    /**
     * A negative minimum turns priming off. A missing total counts as 0, so a minimum of 0 primes
     * every user. With a minimum of 10, a total of 7 gives false and a total of 10 gives true.
     */
    fun isUserPrimedForReview(): Boolean {
        val minEventScoreTotal = appReviewConfig.minKeyInteractionCount
        if (minEventScoreTotal < 0) {
            Timber.d("isUserPrimedForReview -> false (priming through event score is disabled)")
            return false
        }
        val eventScoreTotal = reviewPrefs.getEventScoreTotal() ?: 0

        if (eventScoreTotal < minEventScoreTotal) {
            Timber.d("isUserPrimedForReview -> false (eventScoreTotal=$eventScoreTotal, minEventScoreTotal=$minEventScoreTotal)")
            return false
        }

        Timber.d("isUserPrimedForReview -> true")
        return true
    }

    fun shouldRequestAppReview(): Boolean {
        // A sentiment that is stored but not positive blocks the request before priming is even
        // checked.
        if (reviewPrefs.prefs.contains("last_sentiment") && !reviewPrefs.isSentimentPositive()) {
            Timber.d("shouldRequestAppReview -> false (negative sentiment)")
            return false
        }

        // Priming through interactions
        if (isUserPrimedForReview()) {
            Timber.d("shouldRequestAppReview -> true (user primed for review through key interactions)")
            return true
        }

        // Priming through sentiment
        if (!reviewPrefs.isSentimentPositive()) {
            Timber.d("shouldRequestAppReview -> false (missing positive sentiment, it is null or negative)")
            return false
        }

        Timber.d("shouldRequestAppReview -> true")
        return true
    }

    fun shouldRequestUserSentiment(): Boolean {
        val prefs: SharedPreferences? = reviewPrefs.prefs
        // When no request timestamp is stored, the current time is written under that key. An
        // existing timestamp is never overwritten here, so the interval check below measures from
        // the earliest stored request.
        if (prefs == null || !prefs.contains("last_sentiment_request_ts")) {
            val currentTimeMillis = System.currentTimeMillis()
            if (prefs != null) {
                val editor = prefs.edit()
                editor.putLong("last_sentiment_request_ts", currentTimeMillis)
                editor.apply()
            }
        }

        if (isUserPrimedForReview()) {
            Timber.d("shouldRequestUserSentiment -> false (user primed for review)")
            return false
        }

        if (reviewPrefs.prefs.contains("last_sentiment")) {
            Timber.d("shouldRequestUserSentiment -> false (sentiment submitted already)")
            return false
        }

        // minSentimentInterval is read in minutes and compared with the time elapsed since the
        // stored request. With 60 minutes configured, a request 45 minutes ago gives false, and
        // one 60 or more minutes ago gives true.
        val minInterval = appReviewConfig.minSentimentInterval.toDuration(DurationUnit.MINUTES)
        val last = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) -
            reviewPrefs.getLastSentimentRequestTs().toDuration(DurationUnit.MILLISECONDS)
        if (last >= minInterval) {
            Timber.d("shouldRequestUserSentiment -> true")
            return true
        }

        Timber.d("shouldRequestUserSentiment -> false (minInterval: $minInterval, last: $last)")
        return false
    }

    fun requestAppReview(activity: Activity) {
        Timber.d("requestAppReview...")

        // Exceptions thrown while creating the manager or attaching listeners are logged and
        // reported instead of propagated. Failures of the asynchronous tasks reach only their
        // failure listeners.
        runCatching {
            reviewPrefs.showToast("Requesting In-App Review")

            ReviewManagerFactory.create(activity).let { reviewManager ->
                val request = reviewManager.requestReviewFlow()
                // The review flow needs the ReviewInfo from a successful request, so the launch is
                // nested inside this success listener.
                request.addOnSuccessListener {
                    val reviewInfo = it
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                        .addOnSuccessListener {
                            Timber.d("requestAppReview: launchReviewFlow: done")
                            reviewPrefs.setLastReviewTs(System.currentTimeMillis())
                        }.addOnFailureListener {
                            Timber.d("requestAppReview: launchReviewFlow: failed")
                        }
                }.addOnFailureListener {
                    Timber.d("requestAppReview: requestReviewFlow: failed")
                }
            }
        }.onFailure {
            Timber.w(it)
            AnalyticsManager.logExceptionSimple(it)
        }
    }

    fun requestUserSentiment(fragmentManager: FragmentManager) {
        reviewPrefs.showToast("Requesting Sentiment")
        Timber.d("requestUserSentiment")
        // If a fragment tagged "rating_flow" already exists, the method returns before touching
        // the timestamp, so no second dialog is stacked. The toast above is still shown.
        val existingDialog = fragmentManager.findFragmentByTag("rating_flow")
        if (existingDialog != null) {
            return
        }
        // bookkeeping
        val currentTimeMillis = System.currentTimeMillis()
        val prefs: SharedPreferences? = reviewPrefs.prefs
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putLong("last_sentiment_request_ts", currentTimeMillis)
            editor.apply()
        }

        val dialog = ReviewFlowDialogFragment()
        dialog.show(fragmentManager, "rating_flow")
    }
}
