/*
 * Relays activity lifecycle calls to the entries of the inherited map b by launching one coroutine
 * per entry on the inherited scope a. Each launch wraps an event-specific block, which carries an
 * event name, the entry's key and value, inside l53. Each method returns once its coroutines are
 * launched and doesn't wait for them. An empty map sends nothing. The event name sent doesn't
 * always match the method's own name, so callers should go by the mapping in each method.
 */
package ads.bridge

import dramerex.e0_2
import dramerex.f0_2
import dramerex.g0_2
import dramerex.h0_2
import dramerex.i0_2
import dramerex.j0_2
import dramerex.k0_2
import dramerex.l0_2
import dramerex.l53
import dramerex.uh0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class LifecycleEventDispatcher(
    scope: CoroutineScope,
    callbackMap: Map<String, Any?>,
) : uh0(scope, callbackMap),
    LifecycleCallbacks {
    /**
     * Sends "onStop" for each entry.
     */
    override fun pauseTimers() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    k0_2(
                        "onStop",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onStart" for each entry.
     */
    override fun resumeTimers() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    j0_2(
                        "onStart",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onUserLeaveHint" for each entry.
     */
    override fun startTracking() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    l0_2(
                        "onUserLeaveHint",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onRestart" for each entry.
     */
    override fun stopTracking() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    h0_2(
                        "onRestart",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onCreate" for each entry.
     */
    override fun release() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    e0_2(
                        "onCreate",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onDestroy" for each entry. Like the others, it only launches coroutines and doesn't
     * wait for them to finish.
     */
    override fun onDestroy() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    f0_2(
                        "onDestroy",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onPause" for each entry.
     */
    override fun onPause() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    g0_2(
                        "onPause",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }

    /**
     * Sends "onResume" for each entry.
     */
    override fun onResume() {
        for ((key, value) in b) {
            a.launch(
                context = EmptyCoroutineContext,
                block = l53(
                    i0_2(
                        "onResume",
                        key,
                        value,
                        null
                    ),
                    null
                )
            )
        }
    }
}
