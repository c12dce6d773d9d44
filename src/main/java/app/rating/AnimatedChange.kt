/*
 * A content change holding a 300 ms float tween; equals and hashCode use only that spec, so any
 * two instances whose specs compare equal are equal.
 */
package app.rating

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.x_2

class AnimatedChange : ContentChange() {
	val animationSpec = tween<Float>(
		durationMillis = 300,
		easing = x_2.d
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is AnimatedChange) {
			return false
		}

		if (this.animationSpec != other.animationSpec) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		return animationSpec.hashCode()
	}

	override fun toString(): String {
		return "AnimatedChange(animationSpec=$animationSpec)"
	}
}
