package androidx.activity

import android.window.BackEvent

/**
 * Compat copy of the values of a platform [BackEvent].
 */
class BackEventCompat(backEvent: BackEvent) {
	/**
	 * X location of the touch point of this event.
	 */
	val touchX = a_2.i(backEvent)

	/**
	 * Y location of the touch point of this event.
	 */
	val touchY = a_2.j(backEvent)

	/**
	 * How far along the back gesture is.
	 */
	val progress = a_2.f(backEvent)

	/**
	 * The edge the swipe starts from.
	 */
	val swipeEdge = a_2.h(backEvent)

	/**
	 * Values are read once at construction; equals is not overridden, so events compare by
	 * identity.
	 */
	override fun toString(): String {
		return "BackEventCompat{touchX=" +
			"$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge}"
	}
}
