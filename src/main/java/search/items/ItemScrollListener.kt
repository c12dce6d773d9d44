package search.items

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
                // FastScroller and its updateScrollPosition are package-private in RecyclerView: the
                // scroller's own update is called by name. A bar is needed only when the content is
                // longer than the view and the view is at least the minimum range; the thumb centre
                // and size follow the offset, e.g. height 1000, range 4000, offset 1500 gives a centre
                // of 500 and a thumb of 250. Only states 0 and 1 are moved to 1 while a bar shows.
                val scroller = target
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                val update = scroller.javaClass.getDeclaredMethod(
                    "updateScrollPosition", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                update.isAccessible = true
                update.invoke(scroller, xOffset, yOffset)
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
