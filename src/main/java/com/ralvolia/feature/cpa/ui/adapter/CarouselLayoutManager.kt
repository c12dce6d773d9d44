/*
 * Lays items out in a single horizontal, non-reversed row and squeezes each child's vertical scale
 * by how far its center sits from the middle of the visible width. Scales are recomputed after
 * every completed layout pass and after every horizontal scroll, from the children's current
 * decorated bounds, so the effect follows items as they move; null children are skipped.
 */
package com.ralvolia.feature.cpa.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager(

    context: Context,

    attrs: AttributeSet?,

    defStyleAttr: Int,

    defStyleRes: Int

) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {

        super.onLayoutCompleted(state)

        updateChildScales()
    }

    // Shrinks each child vertically the farther its center is from the carousel's center.
    fun updateChildScales() {

        val width = this.width.toFloat()

        val scaleDownOffset = 0.15f

        val halfWidth = width / 2f

        val carouselCenter = halfWidth

        val carouselDiameter = halfWidth + halfWidth

        val childCount: Int = getChildCount()

        repeat(childCount) {

            val child: View? = getChildAt(it)

            if (child == null) {

                return@repeat
            }

            val right: Float = getDecoratedRight(child).toFloat()

            val left: Float = getDecoratedLeft(child).toFloat()

            val childCenter: Float = (right + left) / 2f

            val distanceToCenter = kotlin.math.abs(carouselCenter - childCenter)

            val clampedDistance = distanceToCenter.coerceAtMost(carouselDiameter)

            // With a width of 1000 px the center is 500 and the divisor 1000; a child centered at
            // 250 gets 1 - 250 * 0.15 / 1000 = 0.9625, a centered child keeps 1, and the clamp
            // caps the shrink at 0.85.
            val scale = 1f - clampedDistance * scaleDownOffset / carouselDiameter

            child.scaleY = scale
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {

        // Scales come from child positions after this scroll moves them. onLayoutCompleted
        // recomputes them after each layout pass.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        updateChildScales()

        return scrolled
    }
}
