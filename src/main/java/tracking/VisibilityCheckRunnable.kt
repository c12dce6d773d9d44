package tracking

import android.graphics.Rect
import android.view.View
import app.visibility.VisibilityTracker

/**
 * The delayed check a [VisibilityTracker] posts after pre-draw passes and binds: sorts the views in
 * its pending store into visible and invisible ones and hands both lists to the tracker's listener.
 */
class VisibilityCheckRunnable(private val tracker: VisibilityTracker) : Runnable {
    private val clipRect = Rect()
    private val visibleViews = ArrayList<View>()
    private val invisibleViews = ArrayList<View>()

    override fun run() {
        // Cleared first, so the next pre-draw pass or bind may post a new check.
        tracker.postScheduled = false
        for ((view, snapshot) in tracker.pendingStore) {
            if (isVisible(snapshot.view, view, snapshot.index)) visibleViews.add(view) else invisibleViews.add(view)
        }
        tracker.state?.onVisibilityChanged(visibleViews, invisibleViews)
        visibleViews.clear()
        invisibleViews.clear()
    }

    /**
     * A view counts as visible when it is shown, its root is attached and at least [minPercent] of
     * its area is on screen (0 means any visible part).
     */
    private fun isVisible(root: View?, view: View, minPercent: Int): Boolean {
        if (view.visibility != View.VISIBLE || root?.parent == null) return false
        if (!view.getGlobalVisibleRect(clipRect)) return false
        val visibleArea = clipRect.width().toLong() * clipRect.height()
        val totalArea = view.width.toLong() * view.height
        return totalArea > 0 && visibleArea * 100 >= minPercent * totalArea
    }
}
