/*
 * Snaps a RecyclerView so that the child whose decorated start is nearest the list's start edge
 * lines up with that edge. findSnapView picks the child, checking the vertical axis first, and
 * calculateDistanceToFinalSnap returns how far to scroll on each scrollable axis to align that
 * child's start. One OrientationHelper per axis is created on first use and cached in a field. No
 * snap happens when the layout has no children or its last item is already fully visible.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the child closest to the snap position into place.
 */
class CenterSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        for(i in 0 until 2) out[i] = 0

        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
            // Positive when the child starts past the padded edge: a start of 120 with 16 padding
            // gives 104 pixels to scroll forward.
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            out[1] = 0
        }

        return out
    }

    /**
     * Vertical is checked first, so a layout that scrolls both ways snaps by its vertical
     * positions.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? = when {
        layoutManager.canScrollVertically() -> {
            val helper = verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
            findCenterView(layoutManager, helper)
        }
        layoutManager.canScrollHorizontally() -> {
            val helper = horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
            findCenterView(layoutManager, helper)
        }
        else -> null
    }

    companion object {
        /**
         * Finds the child of a [RecyclerView.LayoutManager] closest to the snap position, given a helper.
         */
        @JvmStatic
        fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return null
            }

            if(layoutManager is LinearLayoutManager) {
                // At the end of the list a null result leaves it in place instead of pulling
                // earlier items back into alignment.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    // Last item is fully visible, nothing to snap
                    return null
                }
            }

            var closestChild: View? = null

            // The reference point is the padded start edge when clipToPadding is set, otherwise
            // the parent's own edge at 0.
            val center = if (layoutManager.clipToPadding) {
                helper.startAfterPadding
            } else 0

            var absClosest = Int.MAX_VALUE

            for (i in 0..childCount - 1) {
                val child = layoutManager.getChildAt(i)
                // Despite the name this is the child's start edge, matching the start-based
                // distance above.
                val childCenter = helper.getDecoratedStart(child)
                val absDistance: Int = abs(childCenter - center)

                // Strict less-than keeps the earlier child on ties; with the reference point at 16
                // and starts at -40 and 60, distances are 56 and 44, so the second child wins.
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }
    }
}
