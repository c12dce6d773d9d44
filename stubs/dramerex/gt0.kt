// Stand-in for the ads SDK's shrunk internal type gt0 (the coroutine that ends a cancelled page-load delay): only the members the copied ads bridge code calls.
package dramerex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class gt0(val tracker: ct0.PageLoadTracker, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.j.set(0)
        tracker.f()
    }
}
