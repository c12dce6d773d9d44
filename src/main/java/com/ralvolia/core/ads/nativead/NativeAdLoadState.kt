package com.ralvolia.core.ads.nativead

/**
 * One ad load in progress or done; destroy releases what it holds.
 */
interface NativeAdLoadState {
    fun destroy()
}
