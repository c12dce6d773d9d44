/*
 * Two suspend-style methods, each taking a long duration and a Kotlin Continuation.
 */
package ads.bridge;

import kotlin.coroutines.Continuation;

public interface DelayedTaskHandler {
    Object delayTask(long duration, Continuation continuation);

    Object timeoutTask(long duration, Continuation continuation);
}
