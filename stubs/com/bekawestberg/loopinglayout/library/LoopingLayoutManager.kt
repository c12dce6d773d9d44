// Stand-in for the LoopingLayoutManager library (com.github.beksomega:loopinglayout, not on Maven
// Central): only the members the project's code reads, written from those uses.
package com.bekawestberg.loopinglayout.library

import android.graphics.PointF
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

/**
 * The looping list's visible range ([topLeftIndex] and [bottomRightIndex] are the adapter
 * positions of the first and last visible items), its layout direction, and what its smooth
 * scroller reads; it places no children itself.
 */
open class LoopingLayoutManager(
    var isVertical: Boolean = true,
    var reverseLayout: Boolean = false,
) : RecyclerView.LayoutManager() {
    var topLeftIndex: Int = 0
    var bottomRightIndex: Int = 0

    /** True when the layout runs right to left; only horizontal layouts mirror. */
    var isLayoutRtl: Boolean = false

    /**
     * Turns a direction in adapter order (-1 towards lower positions, 1 towards higher ones) into
     * a scroll movement direction: a reversed layout, or a right-to-left horizontal one, moves the
     * other way.
     */
    fun convertAdapterDirToMovementDir(adapterDir: Int): Int {
        val flipped = reverseLayout xor (!isVertical && isLayoutRtl)
        return if (flipped) -adapterDir else adapterDir
    }

    /** Extra pixels laid out past the edge while a smooth scroll runs (set by the smooth scroller). */
    var smoothScrollExtra: Int = 0

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
    )

    /**
     * The unit vector a smooth scroll to [targetPosition] moves along: the shortest way round the
     * loop of [count] items (ViewUtils2.computeScrollDirection), on the layout's axis.
     */
    fun scrollVectorForPosition(targetPosition: Int, count: Int): PointF {
        val direction = ViewUtils2.computeScrollDirection(targetPosition, this, count).toFloat()
        return if (isVertical) PointF(0f, direction) else PointF(direction, 0f)
    }
}
