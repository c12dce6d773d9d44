// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.common

class VideoController {
    private var callbacks: VideoLifecycleCallbacks? = null

    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks?) {
        this.callbacks = callbacks
    }

    interface VideoLifecycleCallbacks
}
