package search.items

import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * One listener class serves several owners. `kind` selects the behaviour and the type `target` is
 * cast to: 0 ActionCardsItem, 1 NewsSectionHeaderItem, 2 CarouselRow, 3 FastScroller. A mismatched
 * pair throws ClassCastException.
 */
class ItemScrollListener(val target: Any, val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            // Recomputes the fast scroller's thumb sizes and positions and its visibility state
            3 -> {
                val scroller = target as FastScroller
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                val minimumRange = scroller.mScrollbarMinimumRange
                val verticalRange = scroller.mRecyclerView.computeVerticalScrollRange()
                val height = scroller.mRecyclerViewHeight
                // A bar is needed only when the content is longer than the view and the view is at
                // least the minimum range.
                scroller.mNeedVerticalScrollbar = verticalRange - height > 0 && height >= minimumRange
                val horizontalRange = scroller.mRecyclerView.computeHorizontalScrollRange()
                val width = scroller.mRecyclerViewWidth
                scroller.mNeedHorizontalScrollbar = horizontalRange - width > 0 && width >= minimumRange
                if (scroller.mNeedVerticalScrollbar || scroller.mNeedHorizontalScrollbar) {
                    if (scroller.mNeedVerticalScrollbar) {
                        val y = yOffset.toFloat()
                        val scrollbarHeight = height.toFloat()
                        // Example: height 1000, range 4000, offset 1500 gives a centre of (1500 +
                        // 500) * 1000 / 4000 = 500 and a thumb of 1000 * 1000 / 4000 = 250. The
                        // range is positive here because it exceeds the height.
                        scroller.mVerticalThumbCenterY = ((y + (scrollbarHeight / 2.0f)) * scrollbarHeight / verticalRange).toInt()
                        scroller.mVerticalThumbHeight = Math.min(height, (height * height) / verticalRange)
                    }
                    if (scroller.mNeedHorizontalScrollbar) {
                        val x = xOffset.toFloat()
                        val scrollbarWidth = width.toFloat()
                        scroller.mHorizontalThumbCenterX = ((x + (scrollbarWidth / 2.0f)) * scrollbarWidth / horizontalRange).toInt()
                        scroller.mHorizontalThumbWidth = Math.min(width, (width * width) / horizontalRange)
                    }
                    // Only states 0 and 1 are moved to 1. Any other state is left for the scroller
                    // to finish.
                    if (scroller.mState == 0 || scroller.mState == 1) {
                        scroller.setState(1)
                    }
                } else if (scroller.mState != 0) {
                    scroller.setState(0)
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                // State is saved only when scrolling settles (0 is the idle state), not on every
                // frame.
                if (newState == 0) {
                    (target as ActionCardsItem).savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
            1 -> {
                if (newState == 0) {
                    (target as NewsSectionHeaderItem).savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
            2 -> {
                if (newState == 0) {
                    (target as CarouselRow).savedState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
