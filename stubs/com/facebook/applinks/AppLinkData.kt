// Stand-in for facebook-applinks (com.facebook.android:facebook-applinks is not served): there is no
// Facebook backend to ask, so a deferred app link fetch always reports that no link was found.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

/** A deferred app link: the URI the app was installed through. */
class AppLinkData private constructor(val targetUri: Uri?) {

    /** Told once the deferred app link fetch has finished; null when there is no link. */
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        /** Reports to [completionHandler] that no deferred app link exists for [applicationId]. */
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, applicationId: String?, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
