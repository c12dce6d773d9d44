// Stand-in for ru.tinkoff.scroller:scrollingpagerindicator (not served by Maven Central): attaches
// the indicator stand-in to a RecyclerView; it holds the pair and tracks nothing.
package ru.tinkoff.scrollingpagerindicator

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAttacher : ScrollingPagerIndicator.PagerAttacher<RecyclerView> {
    private var indicator: ScrollingPagerIndicator? = null
    private var recyclerView: RecyclerView? = null

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        this.indicator = indicator
        this.recyclerView = pager
    }

    override fun detachFromPager() {
        indicator = null
        recyclerView = null
    }
}
