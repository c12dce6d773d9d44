/*
 * A smooth scroller for LoopingLayoutManager that asks the manager for the scroll vector, passing
 * the target and the state's item count. While the scroll runs, it sets the manager's
 * smoothScrollExtra and clears it to 0 on stop.
 */
package com.ralvolia.core.ui.recyclerview.loop.lm

import android.content.Context
import android.graphics.PointF
import android.util.Log
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class PreferencesRepositoryImpl(val context: Context, val state: RecyclerView.State) : LinearSmoothScroller(context) {
    /**
     * Any other layout manager gets a logged warning and a null vector.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = when (layoutManager) {
        is LoopingLayoutManager -> (layoutManager as? LoopingLayoutManager)?.scrollVectorForPosition(targetPosition, state.itemCount)
        else -> Log.w("LoopingLayoutManager", "A LoopingSmoothScroller should only be attached to a LoopingLayoutManager.").let { null }
    }

    /**
     * The extra is 500 times the calculateSpeedPerPixel value for the display metrics, truncated
     * to Int.
     */
    override fun onStart() {
        (layoutManager as LoopingLayoutManager).smoothScrollExtra = (500 * calculateSpeedPerPixel(context.resources.displayMetrics)).toInt()
    }

    override fun onStop() {
        (layoutManager as LoopingLayoutManager).smoothScrollExtra = 0
    }
}
