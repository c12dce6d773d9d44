/*
 * Suspend-style processing contract that takes a cb3 and a Kotlin Continuation.
 */
package ads.bridge;

import dramerex.cb3;

import kotlin.coroutines.Continuation;

public interface SuspendProcessor {

  Object process(cb3 json, Continuation continuation);
}
