/*
 * Groups the review manager, the configuration and the tracker with a mutable retry counter that
 * starts at zero.
 */
package app.review

import com.ralvolia.feature.review.manager.config.AppReviewConfig
import review.ReviewTracker

class ReviewCoordinator(
    val appReviewManager: AppReviewManager,
    val appReviewConfig: AppReviewConfig,
    val reviewPrefs: ReviewTracker,
) {
    var retryCount = 0
}
