/*
 * Readiness check plus a suspend-style load taking an ad unit and retry limit.
 */
package ads.bridge;

import kotlin.coroutines.Continuation;

public interface AsyncLoader {
    boolean isReady();

    Object load(String interstitialAdUnitID, int maxRetries, Continuation continuation);
}
