package com.ralvolia.core.ads.nativead

/**
 * A screen's set of native ads; destroy releases every view and loader it tracks.
 */
interface NativeAdState {
    fun destroy()
}
