package callbacks

import androidx.compose.runtime.MutableState

/**
 * Stores each value it is given in [state]; the web games screen passes it to CustomTabsManager,
 * so the session result lands in the state its effect reads. [kind] names the screen it was made for.
 */
class StateCallback(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
