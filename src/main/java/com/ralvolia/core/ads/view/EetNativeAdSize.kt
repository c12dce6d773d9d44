package com.ralvolia.core.ads.view

/**
 * Native ad layouts: BANNER is a one-line strip, MEDIUM a card with landscape media, FULL a
 * full-screen overlay.
 */
enum class EetNativeAdSize {
    BANNER,
    FULL,
    MEDIUM,
}
