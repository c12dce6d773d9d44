// Stand-in for com.facebook.android:facebook-applinks (not served by Maven Central): there is no
// Facebook backend to ask, so a deferred app link is never found and the handler gets null.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor() {
    /** The link's target; no instance is ever made, since no deferred link exists. */
    val targetUri: Uri? get() = null

    /** Receives the result of [fetchDeferredAppLinkData]. */
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        /** Calls [completionHandler] at once with null: no deferred link. */
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, applicationId: String?, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
