package transition.callbacks

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * One listener with two modes, chosen by which constructor is used.
 */
class TransitionCallbackListener: TransitionListenerAdapter {

  // 0: invokes the start/end callbacks (the only mode built here)
  val mode: Int
  /**
   * In mode 0 this holds onStart; in mode 1 it holds the map. endAction holds onEnd or the holder.
   */
  val startAction: Any?
  val endAction: Any?

  constructor(onStart: Function0<*>, onEnd: Function0<*>) : super() {
    mode = 0
    startAction = onStart
    endAction = onEnd
  }

  override fun onTransitionEnd(transition: Transition) {
    when(mode) {
      0 -> (endAction as Function0<*>).invoke()
      // Mode 1 (the transition library's own running-transitions bookkeeping) is not built here.
      else -> {}
    }
  }

  /**
   * Mode 1 ignores starts.
   */
  override fun onTransitionStart(transition: Transition) {
    when(mode) {
      0 -> (startAction as Function0<*>).invoke()
      else -> {}
    }
  }
}
