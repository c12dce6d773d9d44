/*
 * Recognises vertical flings on the workspace and fires the up or down handler of a
 * GestureController. Events pass from onControllerInterceptTouchEvent into a GestureSwipeDetector,
 * which calls back onDragStart, onDrag and onDragEnd. onDrag smooths the vertical velocity and
 * fires at most one handler per drag.
 */
package com.ralvolia.launcher3.gestures

import android.graphics.PointF
import android.view.MotionEvent
import com.android.launcher3.AbstractFloatingView
import com.android.launcher3.LauncherState
import com.android.launcher3.Utilities
import com.android.launcher3.touch.BothAxesSwipeDetector
import com.android.launcher3.util.TouchController
import com.ralvolia.launcher3.AbstractEetLauncher
import com.ralvolia.launcher3.gestures.config.NoOpConfig
import com.ralvolia.launcher3.settings.SettingsPrefs
import kotlin.math.abs

class GestureTouchController(private val launcher: AbstractEetLauncher, private val gestureController: GestureController) : TouchController,
    BothAxesSwipeDetector.Listener {
    private val swipeDetector = GestureSwipeDetector(this, launcher)

    private var dragTriggered = false

    val upEnabled: Boolean
    val downEnabled: Boolean
    private var interceptBlocked = false

    /**
     * Computed once at construction: a direction counts as enabled when its preference maps to
     * anything other than NoOpConfig.INSTANCE.
     */
    init {
        val prefs = SettingsPrefs.instance.get(launcher)
        val up = prefs.get("pref_workspace_gesture_up", null as String?)
        upEnabled = SettingsPrefs.gestureHandlerFor(up) != NoOpConfig.INSTANCE
        val down = prefs.get("pref_workspace_gesture_down", "web_search")
        downEnabled = SettingsPrefs.gestureHandlerFor(down) != NoOpConfig.INSTANCE
    }

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Decided only on ACTION_DOWN and kept for the whole stream, so no later event of a
            // blocked gesture reaches the detector.
            interceptBlocked = ev.edgeFlags and 0x100 != 0 ||
                    AbstractFloatingView.getTopOpenView(launcher) != null ||
                    !launcher.isInState(LauncherState.NORMAL)

            if (interceptBlocked) return false

            // Direction bits: 1 for upward swipes, 4 for downward swipes
            var directions = if (upEnabled) 1 else 0
            if (downEnabled)
                directions = directions or 4

            // For example, both directions enabled gives 1 or 4 = 5, and neither gives 0.
            swipeDetector.setDetectableScrollConditions(directions, false)
        }

        if (!interceptBlocked) {
            onControllerTouchEvent(ev)

            // Returning true once the detector is dragging or settling lets this controller take
            // over the rest of the stream.
            return swipeDetector.isDraggingOrSettling
        }

        return false
    }

    override fun onControllerTouchEvent(ev: MotionEvent): Boolean {
        return swipeDetector.onTouchEvent(ev)
    }

    /**
     * Re-arms the one-shot trigger. Zeroing lastY makes the first delta equal the whole
     * displacement.
     */
    override fun onDragStart(start: Boolean) {
        dragTriggered = false
        lastY = 0f
    }

    private var lastEventTime = 0L
    private var smoothedVelocity = 0f
    private var lastY = 0f

    override fun onDrag(displacement: PointF, motionEvent: MotionEvent): Boolean {
        if (!dragTriggered) {
            val currentY = displacement.y - lastY
            val currentTime = motionEvent.eventTime

            // Calculate velocity manually
            val dt = (currentTime - lastEventTime).toFloat()
            val currentVY =
                if (dt > 0) currentY / dt else 0f

            // Apply EMA smoothing manually
            smoothedVelocity = if (abs(smoothedVelocity) < 0.001f) {
                currentVY // Reset if stopped
            } else {
                val alpha = dt / (15.915494f + dt)
                Utilities.mapRange(alpha, smoothedVelocity, currentVY)
            }

            lastEventTime = currentTime
            lastY = displacement.y
            val vy = smoothedVelocity

            // Trigger once the smoothed velocity crosses the threshold in
            // either direction.
            val testThreshold = 2.25f
            // Velocity is displacement per millisecond of event time. Negative values fire
            // upHandler and positive values fire downHandler, both with haptic feedback, and
            // dragTriggered blocks further firing until the next onDragStart.
            if (abs(vy) > testThreshold) {
                dragTriggered = true
                if (vy < 0) {
                    gestureController.triggerHandler(gestureController.upHandler, true)
                    return true
                } else {
                    gestureController.triggerHandler(gestureController.downHandler, true)
                }
            }
        }
        return true
    }

    override fun onDragEnd(velocity: PointF) {
        // Tells the detector that scrolling is finished once a drag ends.
        swipeDetector.finishedScrolling()
    }

}
