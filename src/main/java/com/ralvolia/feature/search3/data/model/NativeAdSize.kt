package com.ralvolia.feature.search3.data.model

/** Size of a native ad slot on the search screen. */
enum class NativeAdSize { BANNER, MEDIUM }
