// Stand-in for the ads SDK's shrunk internal type et0 (the coroutine that handles a page message URI): only the members the copied ads bridge code calls.
package dramerex

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The SDK runs the message's handler; the stand-in has no handlers and keeps the URI it was given. */
class et0(val client: lt0, val uri: Uri, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    var handled: Uri? = null
        private set

    override suspend fun invoke(scope: CoroutineScope) {
        handled = uri
    }
}
