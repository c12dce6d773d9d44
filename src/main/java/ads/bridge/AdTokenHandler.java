/*
 * Kotlin suspend-style callback that takes a cb3 token and a Continuation.
 */
package ads.bridge;

import dramerex.cb3;

import kotlin.coroutines.Continuation;

public interface AdTokenHandler {
    Object handleToken(cb3 token, Continuation continuation);
}
