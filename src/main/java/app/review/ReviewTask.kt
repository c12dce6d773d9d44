/*
 * A Runnable that runs one of two review prompts on the launcher host: case 0 opens the sentiment
 * dialog, and every other case starts the in-app review.
 */
package app.review

import androidx.lifecycle.Lifecycle
import com.ralvolia.launcher3.AbstractEetLauncher
import timber.log.Timber

class ReviewTask(
    val coordinator: ReviewCoordinator,
    val host: AbstractEetLauncher,
    val case: Int,
) : java.lang.Runnable {
    override fun run() {
        when (case) {
            0 -> {
                // Both branches return early unless the host is at least RESUMED when the task
                // runs. Running it while the host is paused or stopped therefore shows nothing.
                if (!host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    Timber.d("requestUserSentiment -> not RESUMED")
                    return
                }
                coordinator.appReviewManager.requestUserSentiment(host.supportFragmentManager)
            }

            else -> {
                if (!host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    Timber.d("requestAppReview -> not RESUMED")
                    return
                }
                coordinator.appReviewManager.requestAppReview(host)
            }
        }

    }
}
