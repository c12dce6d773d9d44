// Stand-in for the ads SDK's shrunk internal type l53 (the coroutine that sends an ad event to the ad's listener): only the members the copied ads bridge code calls.
package dramerex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends one event; the SDK hands it to the ad's listener, which the stand-in doesn't have, so it keeps the event sent last. */
class l53(val event: Any, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lastSent = event
    }

    companion object {
        @Volatile
        var lastSent: Any? = null
    }
}
