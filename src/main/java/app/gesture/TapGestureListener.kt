/*
 * Forwards confirmed single taps and double taps from a GestureDetector to optional callbacks. A
 * missing callback makes the event count as not handled, returning false.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(
    private val singleTapListener: ((MotionEvent) -> Boolean)?,
    private val doubleTapListener: ((MotionEvent) -> Boolean)?,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean = doubleTapListener?.invoke(event) ?: false

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean = singleTapListener?.invoke(event) ?: false
}
