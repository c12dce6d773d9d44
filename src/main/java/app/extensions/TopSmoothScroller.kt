package app.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that brings the target item to the start (top/left) of the list. */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
