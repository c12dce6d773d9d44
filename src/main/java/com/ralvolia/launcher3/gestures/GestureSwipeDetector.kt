/*
 * Narrows the base two-axis detector so a scroll starts only after a large vertical move in a
 * direction the controller has enabled.
 */
package com.ralvolia.launcher3.gestures

import android.graphics.PointF
import com.android.launcher3.touch.BothAxesSwipeDetector
import com.ralvolia.launcher3.AbstractEetLauncher
import app.util2.ComposeUtils
import kotlin.math.max

class GestureSwipeDetector(
    private val controller: GestureTouchController, launcher: AbstractEetLauncher
) : BothAxesSwipeDetector(launcher, controller) {
    /**
     * Uses whichever is larger: the touch slop or the value dpToPx returns for 220.
     */
    private val swipeThreshold = max(mTouchSlop.toDouble(), ComposeUtils.dpToPx(220).toDouble())

    override fun shouldScrollStart(direction: PointF?): Boolean {
        val up = controller.upEnabled
        val down = controller.downEnabled

        // Negative y means upward; for example, y = -500 against a threshold of 440 starts an up
        // scroll.
        if (up && direction!!.y <= -swipeThreshold) {
            return true
        }

        if (down && direction!!.y >= swipeThreshold) {
            return true
        }

        return false
    }

}
