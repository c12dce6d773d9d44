/*
 * An AutoTransition with a set duration that runs the given callbacks when it starts and ends.
 */
package transition.callbacks

import androidx.transition.AutoTransition

class TimedTransition(
  duration: Long,
  onStart: Function0<*>,
  onEnd: Function0<*>
) : AutoTransition() {

  init {
    setDuration(duration)
    addListener(
      TransitionCallbackListener(onStart, onEnd)
    )
  }

}
