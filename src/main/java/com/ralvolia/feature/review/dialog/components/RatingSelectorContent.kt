package com.ralvolia.feature.review.dialog.components

import androidx.compose.foundation.layout.H0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import com.ralvolia.feature.review.dialog.domain.models.Rating
import ratingitem.RatingRadioItemKt

/**
 * Draws one radio item per entry of Rating.list(). An item is marked when it equals the held
 * rating.
 */
class RatingSelectorContent(
    val rating: Rating,
    val onRatingSelected: (Rating) -> Unit
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as l_2
        // The items are skipped only when the low two bits of p1 are exactly 2 and B() holds. In
        // that case only T() runs.
        if (((p1 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
            composer.T()
        } else {
            // One radio item per available rating, the current one selected
            for (item in Rating.list()) {
                // Every item gets the same onRatingSelected callback, and each item passes its own
                // Rating to it.
                RatingRadioItemKt.RatingRadioItem(
                    H0_2.c(q_2.a, 1.0f),
                    rating == item,
                    item,
                    onRatingSelected,
                    composer,
                    6
                )
            }
        }
        return Unit
    }
}
