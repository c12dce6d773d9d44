package app.ads.holder

/**
 * A cache that keeps preloaded ads ready for a screen.
 */
interface AdCache
