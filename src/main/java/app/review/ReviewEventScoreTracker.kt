/*
 * Adds a CommonEventScores holder to EventScoreTracker and leaves its scoring unchanged.
 */
package app.review

import com.ralvolia.feature.review.manager.config.CommonEventScores
import review.ReviewTracker

class ReviewEventScoreTracker(val eventScores: CommonEventScores, reviewPrefs: ReviewTracker) :
    EventScoreTracker(reviewPrefs)
