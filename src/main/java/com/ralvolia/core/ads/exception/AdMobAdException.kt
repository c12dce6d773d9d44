/*
 * Wraps a failed ad load in a RuntimeException whose message names the ad unit and screen. When a
 * LoadAdError is given, the stack trace is replaced by synthetic frames that carry the error's
 * code, message and response details, so anything that prints or records the trace shows those
 * instead of call sites.
 */
package com.ralvolia.core.ads.exception

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * loadError may be null; the message comes from the first two arguments either way, so only the
 * stack trace depends on the error.
 */
class AdMobAdException(
    adUnitId: String,
    screenName: String,
    private val loadError: LoadAdError?
) : RuntimeException(
    "ad load failed, adUnitId=$adUnitId, screenName=$screenName"
) {

    // Reports the load error details in place of the stack trace when one is present
    override fun getStackTrace(): Array<StackTraceElement> {
        val error = loadError
        return if (error != null) {
            // Each StackTraceElement holds up to three label=value strings in its class, method
            // and file slots, with 0 as a filler line number; a null nested response field prints
            // as the text null.
            arrayOf(
                StackTraceElement(
                    "message=${error.message}",
                    "code=${error.code}",
                    "responseInfo=${error.responseInfo}",
                    0
                ),
                StackTraceElement("toString=$error", "", "", 0),
                StackTraceElement(
                    "responseInfo.mediationAdapterClassName=${error.responseInfo?.mediationAdapterClassName}",
                    "responseInfo.adapterResponses=${error.responseInfo?.adSourceResponses}",
                    "responseInfo.responseId=${error.responseInfo?.responseId}",
                    0
                ),
                StackTraceElement(
                    "responseInfo.extras=${error.responseInfo?.responseExtras}",
                    "responseInfo.loadedAdapterResponseInfo=${
                        error.responseInfo
                            ?.loadedAdSourceResponseInfo
                            ?.adapterClassName
                    }",
                    "responseInfo.adSourceName=${
                        error.responseInfo
                            ?.loadedAdSourceResponseInfo
                            ?.name
                    }",
                    0
                )
            )
        } else {
            // With no load error, the frames captured when the exception was created are returned
            // unchanged.
            super.getStackTrace()
        }
    }
}
