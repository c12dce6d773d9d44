/*
 * Groups a loaded ad with its signals and callback set.
 */
package ads.bridge;

import dramerex.sz1;

public interface AdComponents {
    LoadedAd getAd();
    sz1 getSignals();
    CallbackSet getCallbacks();
}
