/*
 * Declares one suspend-style producer that takes only a continuation.
 */
package ads.bridge;

import kotlin.coroutines.Continuation;

public interface SuspendProvider {
    Object produce(Continuation continuation);
}
