// Stand-in for the ads SDK's shrunk internal type rt0 (the coroutine that reports a resource the ad's page loads): only the members the copied ads bridge code calls.
package dramerex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The SDK reports the resource to its metrics; the stand-in keeps the URL it was given. */
class rt0(val client: lt0, val url: String, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    var reported: String? = null
        private set

    override suspend fun invoke(scope: CoroutineScope) {
        reported = url
    }
}
