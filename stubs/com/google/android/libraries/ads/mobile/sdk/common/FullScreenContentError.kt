// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.common

/** Why a full-screen ad could not be shown: [code] and a readable [message]. */
class FullScreenContentError(val code: ErrorCode, val message: String) {
    enum class ErrorCode(val value: Int) { INTERNAL_ERROR(0), AD_REUSED(1), NOT_READY(2), APP_NOT_FOREGROUND(3), MEDIATION_SHOW_ERROR(4) }

    override fun toString(): String = "FullScreenContentError(code=$code, message=$message)"
}
