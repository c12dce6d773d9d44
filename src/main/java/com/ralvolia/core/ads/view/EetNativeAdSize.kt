package com.ralvolia.core.ads.view

/**
 * Native ad layouts: BANNER is a one-line strip, MEDIUM a card with landscape media, FULL a
 * full-screen overlay. [height] is the slot height in dp that a list keeps free for the ad while
 * it loads (the standard 50dp banner strip; a 300dp media card; none for the overlay).
 */
enum class EetNativeAdSize(val height: Int) {
    BANNER(50),
    FULL(0),
    MEDIUM(300),
}
