package com.ralvolia.feature.search3.data.model

/**
 * One component of the search screen. id keys the component in the lazy list; components
 * that can carry ads show adBefore above and adAfter below themselves.
 */
interface SearchUiComponent {
    val id: String
    val type: SearchComponentType
    val adBefore: NativeAd? get() = null
    val adAfter: NativeAd? get() = null
}
