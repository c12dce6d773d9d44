/*
 * Places and measures one child view of a LoopingLayoutManager along the edge picked by direction,
 * using decorated bounds so item decoration insets are counted. size gives the view's decorated
 * extent along that axis, and hiddenSize says how much of it lies past the padded edge.
 * positionAtEdge and positionAfter fill a Rect passed in by the caller. The first starts at the
 * edge opposite direction, shifted by an offset, and the second stacks another item just beyond
 * this view toward direction.
 */
package com.ralvolia.core.ui.recyclerview.loop.lm

import android.graphics.Rect
import android.view.View
import views.KoinLogger
import kotlin.math.max

// direction: 0 = top edge, 1 = right edge, 2 = left edge, anything else = bottom edge
class FeedRepositoryImpl(val layoutManager: LoopingLayoutManager, view: View, val direction: Int) : KoinLogger(view) {
    /**
     * The result is clamped at 0, so a fully visible view reports 0. For example, with paddingTop
     * 10 and a decorated top of -30, direction 0 gives 40.
     */
    override fun hiddenSize() = layoutManager.run {
        when (direction) {
            0 -> max(0, paddingTop - getDecoratedTop(view))
            1 -> max(0, getDecoratedRight(view) - (width - paddingRight))
            2 -> max(0, paddingLeft - getDecoratedLeft(view))
            else -> max(0, getDecoratedBottom(view) - (height - paddingBottom))
        }
    }

    /**
     * Only the two coordinates along the axis are set, and the cross-axis sides keep what the
     * caller put in rect. The neighbour's length comes from item.size(), which uses the item's own
     * direction.
     */
    override fun positionAfter(item: KoinLogger, rect: Rect): Rect = rect.apply {
        when (direction) {
            0 -> {
                bottom = layoutManager.getDecoratedTop(view)
                top = bottom - item.size()
            }
            1 -> {
                left = layoutManager.getDecoratedRight(view)
                right = item.size() + left
            }
            2 -> {
                right = layoutManager.getDecoratedLeft(view)
                left = right - item.size()
            }
            else -> {
                top = layoutManager.getDecoratedBottom(view)
                bottom = item.size() + top
            }
        }
    }

    /**
     * For example, with direction 0, height 1000, paddingBottom 20, offset 5 and size 100, the
     * result has bottom 985 and top 885. A positive offset pushes the view past the padded edge.
     */
    override fun positionAtEdge(offset: Int, rect: Rect): Rect = rect.apply {
        when (direction) {
            0 -> {
                bottom = layoutManager.height - layoutManager.paddingBottom + offset
                top = bottom - size()
            }
            1 -> {
                left = layoutManager.paddingLeft - offset
                right = size() + left
            }
            2 -> {
                right = layoutManager.width - layoutManager.paddingRight + offset
                left = right - size()
            }
            else -> {
                top = layoutManager.paddingTop - offset
                bottom = size() + top
            }
        }
    }

    /**
     * This reads measured sizes, so the view must already be measured: heights are used for
     * directions 0 and else, widths for 1 and 2.
     */
    override fun size(): Int = when (direction) {
        0 -> layoutManager.getDecoratedMeasuredHeight(view)
        1 -> layoutManager.getDecoratedMeasuredWidth(view)
        2 -> layoutManager.getDecoratedMeasuredWidth(view)
        else -> layoutManager.getDecoratedMeasuredHeight(view)
    }
}
