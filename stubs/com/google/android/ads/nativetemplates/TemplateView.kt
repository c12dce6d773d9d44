// Stand-in for Google native ad templates (nativetemplates sample module, never published): an empty view that shows no ad.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

class TemplateView(context: Context, val templateType: String) : FrameLayout(context) {
    private var style: NativeTemplateStyle? = null
    private var shownAd: NativeAd? = null
    private var shownError: LoadAdError.ErrorCode? = null

    fun setStyles(styles: NativeTemplateStyle) {
        style = styles
    }

    /**
     * Only records the ad and shows nothing. The published template fills its headline, body, icon
     * and call-to-action views from the ad.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        c(this, nativeAd)
    }

    fun setError(errorCode: LoadAdError.ErrorCode) {
        b(this, errorCode)
    }

    fun destroyNativeAdView() {
        a(this)
    }

    companion object {
        @JvmStatic
        fun a(view: TemplateView) {
            view.shownAd = null
            view.removeAllViews()
        }

        @JvmStatic
        fun b(view: TemplateView, errorCode: LoadAdError.ErrorCode) {
            view.shownAd = null
            view.shownError = errorCode
        }

        @JvmStatic
        fun c(view: TemplateView, nativeAd: NativeAd) {
            view.shownError = null
            view.shownAd = nativeAd
        }
    }
}
