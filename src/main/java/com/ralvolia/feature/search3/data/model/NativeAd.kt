/*
 * Search UI component holding an ad unit id and screen name; its size defaults to medium.
 */
package com.ralvolia.feature.search3.data.model

data class NativeAd(
    override val id: String,
    val adUnitId: String,
    val screenName: String,
    val nativeAdSize: NativeAdSize = NativeAdSize.MEDIUM
) : SearchUiComponent {
    override val type = SearchComponentType.NATIVE_AD
}
