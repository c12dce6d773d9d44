package listeners

import timber.log.Timber

/**
 * Logs a lifecycle event (or any value it is given) with Timber; [id] tags the log line so the
 * source of the event can be told apart.
 */
class TimberCreatedState(val id: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Timber.d("lifecycle[$id]: $event")
    }
}
