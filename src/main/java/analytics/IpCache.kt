package analytics

/** The last public IP that Ipify fetched, with the time (epoch ms) it was fetched; null before the first fetch. */
object IpCache {
    @Volatile
    var cachedIp: Pair<Long, String>? = null
}
