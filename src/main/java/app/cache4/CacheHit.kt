package app.cache4

/**
 * age is milliseconds since the cache file was last written, measured when loaded.
 */
data class CacheHit(val value: Any?, val age: Long) // age in millis
