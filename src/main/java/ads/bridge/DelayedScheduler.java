/*
 * Declares two suspend-style waits, each taking a long and a continuation.
 */
package ads.bridge;

import kotlin.coroutines.Continuation;

public interface DelayedScheduler {
    Object schedule(long delayTime, Continuation continuation);

    Object waitUntil(long delayNs, Continuation continuation);
}
