package com.ralvolia.core.analytics.util

import analytics.IpCache
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

object Ipify {
    /**
     * Retrieves the device's public IP address.
     *
     * 1. Attempt a fetch with a 5-second timeout.
     * 2. If the fetch succeeds, update the cache and return the fresh IP.
     * 3. If the fetch fails or times out, fall back to the cached result.
     * 4. If the cache is [maxAge] milliseconds old or older, ignore it and return null.
     *
     * @param maxAge Maximum age in milliseconds of a cached IP that is still acceptable.
     */
    suspend fun getIpAddress(maxAge: Long): String? = coroutineScope {
        // Try fetching a fresh IP with a short timeout; a successful fetch refreshes the cache.
        val fresh = runCatching {
            // A timeout yields null from withTimeoutOrNull, and a thrown fetch error yields null
            // from runCatching, so both reach the cache fallback.
            withTimeoutOrNull(5.seconds) { IpifyClient.ipifyGetIPAddress() }
                ?.also { IpCache.cachedIp = System.currentTimeMillis() to it }
        }.getOrNull()

        if (fresh != null) return@coroutineScope fresh

        // Fetch timed out or failed — fall back to cached result.
        val (ts, cached) = IpCache.cachedIp ?: return@coroutineScope null
        // The bound is inclusive: with maxAge 60000, an entry stored exactly 60000 ms ago is
        // rejected.
        if (System.currentTimeMillis() - ts >= maxAge) return@coroutineScope null // cache too old
        cached
    }
}
