/*
 * Defines the five fixed ratings, each pairing a score from 1 to 5 with label and emoji resource
 * ids, plus a positive-sentiment check and an ordered list of all of them.
 */
package com.ralvolia.feature.review.dialog.domain.models

import resources.ReviewEmojis
import resources.ReviewResources

sealed class Rating(val score: Int, val label: Int, val emoji: Int) {
    data object Terrible : Rating(1, ReviewResources.feature_review_terrible, ReviewEmojis.feature_review_ic_emoji_terrible)
    data object Poor : Rating(2, ReviewResources.feature_review_poor, ReviewEmojis.feature_review_ic_emoji_poor)
    data object Average : Rating(3, ReviewResources.feature_review_average, ReviewEmojis.feature_review_ic_emoji_average)
    data object Satisfied : Rating(4, ReviewResources.feature_review_satisfied, ReviewEmojis.feature_review_ic_emoji_satisfied)
    data object LoveIt : Rating(5, ReviewResources.feature_review_love_it, ReviewEmojis.feature_review_ic_emoji_love_it)

    /**
     * Only Satisfied (4) and LoveIt (5) count as positive; Average at 3 and everything below
     * return false.
     */
    fun isPositiveSentiment() = this == LoveIt || this == Satisfied

    companion object {
        /**
         * Returns the ratings ordered by ascending score, Terrible first.
         */
        fun list(): List<Rating> {
            return listOf(
                Rating.Terrible,
                Rating.Poor,
                Rating.Average,
                Rating.Satisfied,
                Rating.LoveIt
            )
        }
    }
}
