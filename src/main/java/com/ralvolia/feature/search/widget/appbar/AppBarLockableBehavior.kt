/*
 * An AppBarLayout behavior that can be frozen: while locked is true it rejects new nested scrolls
 * and touch events, so the app bar stays where it is. Otherwise it defers to the standard
 * behavior.
 */
package com.ralvolia.feature.search.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class AppBarLockableBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    /**
     * The flag is checked only when a nested scroll starts and on each touch event, so setting it
     * during an already accepted nested scroll does not stop that scroll.
     */
    var locked = false

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = !locked &&
        super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return if (locked) false else {
            super.onTouchEvent(parent, child, ev)
        }
    }
}
