package observers

import timber.log.Timber

/**
 * Lifecycle-event callback bound to a target. Kind 1: logs the target's events.
 */
class LifecycleEventLogger(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            1 -> Timber.d("${target.javaClass.simpleName}: $event")
            else -> Unit
        }
    }
}
