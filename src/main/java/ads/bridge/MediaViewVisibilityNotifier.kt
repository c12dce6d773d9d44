/*
 * Handles a cb3 token by comparing the sizes of g and i with the size of d. When flags h and j are
 * both set and both sizes match exactly, it launches one coroutine on a for each entry of b, and
 * each coroutine runs an "onMediaViewFullyVisible" ig1 block built from that entry's key and
 * value.
 */
package ads.bridge

import dramerex.cb3
import dramerex.ig1
import dramerex.l53
import dramerex.uh0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class MediaViewVisibilityNotifier(scope: CoroutineScope, adData: Map<String, String?>) :
    uh0(scope, adData), AdTokenHandler {
    override suspend fun handleToken(cb: cb3) {
        val width = cb.d.width()
        val height = cb.d.height()
        // Both tracked areas have to be present and match the reference size exactly
        val firstMatches = cb.h && cb.g.height() == height && cb.g.width() == width
        val secondMatches = cb.j && cb.i.height() == height && cb.i.width() == width
        val mediaViewVisible = firstMatches && secondMatches
        if (mediaViewVisible) {
            for (entry in b.entries) {
                val key = entry.key as String
                val value = entry.value
                val block = ig1("onMediaViewFullyVisible", key, value, null)
                a.launch(EmptyCoroutineContext, block = l53(block, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
