package com.ralvolia.feature.review.dialog.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvolia.feature.review.dialog.domain.models.Rating
import ratingitem.RatingRadioItem

/**
 * Draws one radio item per entry of Rating.list(). An item is marked when it equals the held
 * rating.
 */
class RatingSelectorContent(
    val rating: Rating?,
    val onRatingSelected: (Rating) -> Unit
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        // One radio item per available rating, the current one selected
        for (item in Rating.list()) {
            // Every item gets the same onRatingSelected callback, and each item passes its own
            // Rating to it.
            RatingRadioItem(
                Modifier.fillMaxWidth(1.0f),
                rating == item,
                item,
                onRatingSelected,
            )
        }
    }

    /** A composable lambda without parameters is called with the composer and change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
