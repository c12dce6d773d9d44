// Stand-in for ru.tinkoff.scroller:scrollingpagerindicator (not served by Maven Central): a plain
// View that takes the place of the dot indicator in layouts and draws nothing; attaching it to a
// pager only hands both to the attacher.
package ru.tinkoff.scrollingpagerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var attacher: PagerAttacher<*>? = null

    /** Detaches from any previous pager, then lets [pagerAttacher] attach this view to [pager]. */
    fun <T> attachToPager(pager: T, pagerAttacher: PagerAttacher<T>) {
        attacher?.detachFromPager()
        attacher = pagerAttacher
        pagerAttacher.attachToPager(this, pager)
    }

    /** Connects an indicator to one kind of pager. */
    interface PagerAttacher<T> {
        fun attachToPager(indicator: ScrollingPagerIndicator, pager: T)

        fun detachFromPager()
    }
}
