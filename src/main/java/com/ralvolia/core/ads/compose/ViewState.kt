package com.ralvolia.core.ads.compose

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * What a native ad slot shows: the loaded ad.
 */
typealias ViewState = NativeAd
