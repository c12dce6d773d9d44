/*
 * Abstract listener for an ad load, told when it starts and when it fails, and called
 * suspend-style with the loaded ad.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.coroutines.Continuation;

public abstract class LoadCallback {
    public abstract void onLoadFailed(LoadAdError loadAdError);
    public abstract void onLoadStarted();

    public abstract Object onLoaded(LoadedAd loadedAd, Continuation continuation);


}
