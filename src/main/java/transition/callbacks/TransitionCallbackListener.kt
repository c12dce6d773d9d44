package transition.callbacks

import androidx.collection.f_2
import androidx.transition.A
import androidx.transition.y_2
import androidx.transition.z_2

import java.util.ArrayList

/**
 * One listener with two modes, chosen by which constructor is used.
 */
class TransitionCallbackListener: z_2 {

  // 0: invokes the start/end callbacks; 1: removes the ended transition from the map's list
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

  constructor(holder: A, map: f_2<Any, Any>) : super() {
    mode = 1
    startAction = map
    endAction = holder
  }

  override fun onTransitionEnd(transition: y_2) {
    when(mode) {
      0 -> (endAction as Function0<*>).invoke()
      else -> {
        (startAction as f_2<Any, Any>).get((endAction as A).b).let {
          (it as ArrayList<Any>).remove(transition)
        }
        // Detaching here stops further callbacks. Mode 0 stays attached and fires on every end.
        transition.removeListener(this)
      }
    }
  }

  /**
   * Mode 1 ignores starts.
   */
  override fun onTransitionStart(transition: y_2) {
    when(mode) {
      0 -> (startAction as Function0<*>).invoke()
      else -> {}
    }
  }
}
