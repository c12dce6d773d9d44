/*
 * Drives a MaterialCardView from a ValueAnimator that must produce Float values. On each frame it
 * sets the card's elevation to the animated value. It also sets the card's background to a blend
 * of the theme's background and surface-variant colors, weighted by the animated fraction.
 * inverted swaps which of the two colors is the start and which is the end. mode only decides
 * which SearchActivity subtype activity is cast to, and both branches do the same work.
 */
package app.search.actions

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.google.android.material.card.MaterialCardView

class CardElevationAnimatorListener(
    val cardView: MaterialCardView,
    val inverted: Boolean,
    val activity: SearchActivity,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when {
            // Any nonzero mode requires activity to be the search2_alt SearchActivity, or the cast
            // below throws ClassCastException.
            mode != 0 -> {
                val activity = activity as com.ralvolia.feature.search2_alt.ui.main.SearchActivity

                // Update the elevation value
                cardView.cardElevation = animation.animatedValue as Float

                // Update the card's background color
                val fromColor = if (inverted) ThemeAttrs.getColorBackground(activity) else ThemeAttrs.getColorSurfaceVariant(activity)
                val toColor = if (inverted) ThemeAttrs.getColorSurfaceVariant(activity) else ThemeAttrs.getColorBackground(activity)
                // blendARGB returns fromColor at fraction 0 and toColor at fraction 1. With
                // inverted false and fraction 0.5, the card gets the midpoint between surface
                // variant and background.
                val blendedColor =
                    ColorUtils.blendARGB(fromColor, toColor, animation.animatedFraction)
                cardView.setCardBackgroundColor(blendedColor)
            }

            else -> {
                // Mode 0 requires the search2_alt_b SearchActivity. Apart from that cast, this
                // branch is identical to the one above.
                val activity = activity as com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity

                // Update the elevation value
                cardView.cardElevation = animation.animatedValue as Float

                // Update the card's background color
                val fromColor = if (inverted) ThemeAttrs.getColorBackground(activity) else ThemeAttrs.getColorSurfaceVariant(activity)
                val toColor = if (inverted) ThemeAttrs.getColorSurfaceVariant(activity) else ThemeAttrs.getColorBackground(activity)
                val blendedColor =
                    ColorUtils.blendARGB(fromColor, toColor, animation.animatedFraction)
                cardView.setCardBackgroundColor(blendedColor)
            }

        }
    }
}
