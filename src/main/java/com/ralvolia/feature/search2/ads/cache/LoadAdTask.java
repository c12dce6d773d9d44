/*
 * Starts one native ad load for a SearchAdsCache, or clears a stuck one. The cache's pendingLoader
 * field is the guard: while it is set, a run only checks whether more than 10 seconds have passed
 * since lastRetryTime, and if so destroys that loader, clears the field and calls replenishAds.
 * When nothing is pending and an adSource exists, it builds a NativeAdLoaderImpl with ready and
 * failure callbacks bound to the cache, then stamps lastRetryTime, starts the load on
 * themedContext and stores the loader.
 */
package com.ralvolia.feature.search2.ads.cache;

import android.view.View;

import com.ralvolia.core.ads.nativead.NativeAdLoadState;
import com.ralvolia.core.ads.nativead.NativeAdLoaderImpl;
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource;

import kotlin.Unit;

import timber.log.Timber;

public final class LoadAdTask implements Runnable {
    public final SearchAdsCache cache;

    public LoadAdTask(SearchAdsCache cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {
        SearchAdsCache cache = this.cache;
        if (cache.pendingLoader != null) {
            Timber.Forest.d("loadAd: adLoader already exists");
            // A loader pending for more than 10 seconds is dropped and loading starts over
            if (System.currentTimeMillis() - cache.lastRetryTime > 10000L) {
                Timber.Forest.d("loadAd: abandoning adLoader");
                NativeAdLoaderImpl nativeAdLoaderImpl = cache.pendingLoader;
                if (nativeAdLoaderImpl != null) {
                    nativeAdLoaderImpl.destroy();
                }
                // Cleared before replenishAds so that the pending check above no longer stops the
                // next load.
                cache.pendingLoader = null;
                cache.replenishAds();
                return;
            }
            // Inside the window the existing loader keeps running; for example, a lastRetryTime 3
            // seconds ago ends the run here.
            return;
        }
        AdMobNativeAdSource adSource = cache.adSource;
        if (adSource == null) {
            Timber.Forest.d("loadAd: adSource is null");
            // Nothing is stored in pendingLoader, so a later run tries again.
            return;
        }
        NativeAdLoaderImpl adLoader = new NativeAdLoaderImpl(cache.application, adSource, (loader, view) -> {
            new NativeAdReadyCallback(cache).invoke((NativeAdLoadState) loader, (View) view);
            return Unit.INSTANCE;
        }, new AdLoadFailedCallback(cache));
        Timber.Forest.d("loadAd: " + adLoader);
        // The timestamp is taken before loadAd, so the 10 second window counts from the start of
        // the request.
        cache.lastRetryTime = System.currentTimeMillis();
        adLoader.loadAd(cache.themedContext);
        cache.pendingLoader = adLoader;
    }
}
