package adview

/**
 * The native ad layouts an EetNativeAdView can hold, in the order of its eetAdSize attribute.
 * [height] is the slot height in dp kept free while the ad loads, as EetNativeAdSize gives it
 * (a 50dp strip, a 300dp media card, none for the full-screen overlay).
 */
enum class AdSize(val height: Int) {
    BANNER_50(50),
    MEDIUM_300(300),
    FULL(0),
}
