package okio

import timber.log.Timber

/**
 * Lifecycle-event callback bound to a target (the shrinker moved this project class into the
 * okio package). Kind 1: logs the target's events.
 */
class a_2(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            1 -> Timber.d("${target.javaClass.simpleName}: $event")
            else -> Unit
        }
    }
}
