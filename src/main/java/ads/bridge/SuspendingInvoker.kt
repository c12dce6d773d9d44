/*
 * Runs a suspend block with the implementer's scope as its receiver.
 */
package ads.bridge

import dramerex.ct0

interface SuspendingInvoker : AssetFetcher {
    suspend fun invokeWith(block: suspend ct0.() -> Unit) {
        scope.let { block(it) }
    }

    val scope: ct0
}
