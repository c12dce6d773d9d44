package transition.callbacks

import androidx.transition.f_2

/**
 * Sets the duration and wires onStart and onEnd through a mode 0 listener.
 */
class TimedTransition(
  duration: Long,
  onStart: Function0<*>,
  onEnd: Function0<*>
) : f_2() {

  init {
    setDuration(duration)
    addListener(
      TransitionCallbackListener(onStart, onEnd)
    )
  }

}
