package com.ralvolia.feature.search2.ads.cache

import timber.log.Timber

/**
 * Runs when a native ad load of [cache] fails: drops the pending loader, counts the attempt and
 * lets [SearchAdsCache.replenishAds] schedule the next try with backoff.
 */
internal class AdLoadFailedCallback(private val cache: SearchAdsCache) : (Any) -> Unit {
    override fun invoke(error: Any) {
        Timber.d("onFailed: $error")
        cache.pendingLoader = null
        cache.retryCount++
        cache.replenishAds()
    }
}
