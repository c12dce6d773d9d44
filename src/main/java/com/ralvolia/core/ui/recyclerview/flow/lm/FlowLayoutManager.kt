package com.ralvolia.core.ui.recyclerview.flow.lm

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import flowcache.LayoutCache
import flowlayout.LayoutCompleteListener

/** Options of a [FlowLayoutManager]: how each row is aligned horizontally. */
class LayoutOptions {
    @JvmField
    var alignment: Alignment = Alignment.LEFT
}

/** Sizes of the area a [FlowLayoutManager] lays out in. */
class MeasureHelper(private val layoutManager: RecyclerView.LayoutManager) {
    /** The layout manager's width without its horizontal padding. */
    val contentWidth: Int
        get() = layoutManager.width - layoutManager.paddingLeft - layoutManager.paddingRight
}

/**
 * Lays items out in rows like words in a paragraph: left to right, starting a new row when the
 * next item does not fit, each row aligned by [layoutOptions]. Scrolls vertically.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {
    @JvmField
    val layoutOptions = LayoutOptions()

    @JvmField
    val layoutCache = LayoutCache()

    @JvmField
    val measureHelper = MeasureHelper(this)

    /** Set while a LayoutCompleteListener waits for the first layout of the attached view. */
    @JvmField
    var layoutListener: LayoutCompleteListener? = null

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // The rows depend on the width, which is known once the view has been laid out.
        val listener = LayoutCompleteListener(this, view)
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        layoutListener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        layoutCache.itemSizes.clear()
        if (state.itemCount == 0) {
            layoutCache.lines.clear()
            contentHeight = 0
            scrollOffset = 0
            return
        }
        val width = measureHelper.contentWidth
        layoutCache.contentWidth = width
        val views = ArrayList<View>(state.itemCount)
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutCache.itemSizes.add(Point(widthWithMargins(view), heightWithMargins(view)))
            views.add(view)
        }
        layoutCache.rebuild()

        contentHeight = paddingTop + paddingBottom
        var rowStart = 0
        for (count in layoutCache.lines) {
            contentHeight += (rowStart until rowStart + count).maxOf { layoutCache.itemSizes[it].y }
            rowStart += count
        }
        // A shrunk content keeps the offset within the new scroll range.
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, contentHeight - height))

        var top = paddingTop - scrollOffset
        rowStart = 0
        for (count in layoutCache.lines) {
            val row = rowStart until rowStart + count
            val rowWidth = row.sumOf { layoutCache.itemSizes[it].x }
            val rowHeight = row.maxOf { layoutCache.itemSizes[it].y }
            var left = paddingLeft + when (layoutOptions.alignment) {
                Alignment.LEFT -> 0
                Alignment.RIGHT -> maxOf(0, width - rowWidth)
                Alignment.CENTER -> maxOf(0, (width - rowWidth) / 2)
            }
            for (position in row) {
                val size = layoutCache.itemSizes[position]
                layoutDecoratedWithMargins(views[position], left, top, left + size.x, top + size.y)
                left += size.x
            }
            top += rowHeight
            rowStart += count
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        val consumed = (scrollOffset + dy).coerceIn(0, maxOffset) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }

    private fun widthWithMargins(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
    }

    private fun heightWithMargins(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
    }
}
