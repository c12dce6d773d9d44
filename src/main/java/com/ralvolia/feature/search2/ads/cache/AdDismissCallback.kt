package com.ralvolia.feature.search2.ads.cache

/**
 * Runs once ad consent is known: starts filling [cache].
 */
internal class AdDismissCallback(private val cache: SearchAdsCache) : () -> Unit {
    override fun invoke() {
        cache.replenishAds()
    }
}
