// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.common

class LoadAdError(val code: ErrorCode, val message: String, val responseInfo: ResponseInfo? = null) {
    enum class ErrorCode { INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL }

    override fun toString(): String = "LoadAdError(code=$code, message=$message)"

    companion object {
        /** The only outcome this stand-in ever reports. */
        @JvmStatic
        fun noFill(): LoadAdError = LoadAdError(ErrorCode.NO_FILL, "No ad to show (ads SDK stand-in).")
    }
}
