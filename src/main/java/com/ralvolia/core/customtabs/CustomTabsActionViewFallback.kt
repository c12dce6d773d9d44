/*
 * Opens a uri through a plain ACTION_VIEW intent when Custom Tabs cannot be used; if starting the
 * activity throws anything, it logs the error and shows a toast instead of crashing.
 */
package com.ralvolia.core.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.extensions.showToast
import resources.AdStrings
import timber.log.Timber

class CustomTabsActionViewFallback : CustomTabsActivityHelper.CustomTabFallback {
    override fun openUri(context: Context, uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            Timber.e(e, "openUri: not activity found for uri")
            context.showToast(AdStrings.toast_activity_not_found)
        }
    }
}
