/*
 * Reacts to delay-page-loaded messages by changing the host tracker according to a key in the
 * message map. After each change it calls tracker.f.
 */
package ads.bridge

import dramerex.ct0
import dramerex.gt0
import dramerex.lr0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleMessageHandler : MessageHandler {
    override val type: lr0 = lr0.GMSG_DELAY_PAGE_LOADED

    override fun isEnabled(): Boolean = true

    override suspend fun handleMessage(
        host: ct0,
        map: Map<String, String>,
    ) {
        // Only the first key present is acted on, checked in the order start, stop, cancel; a map
        // with none of these keys does nothing.
        when {
            map.containsKey("start") -> {
                val tracker = host.b()
                tracker.j.incrementAndGet()
                tracker.f()
            }
            map.containsKey("stop") -> {
                val tracker = host.b()
                tracker.j.decrementAndGet()
                tracker.f()
            }
            map.containsKey("cancel") -> {
                val tracker = host.b()
                tracker.i.set(true)
                @Suppress("UNCHECKED_CAST")
                tracker.c.launch(block = gt0(tracker, null) as suspend CoroutineScope.() -> Unit)
                tracker.f()
            }
        }
    }
}
