/*
 * Shares an offer as plain text through the system chooser when its menu item is clicked, then
 * logs a share event and reports the click as handled. The send intent carries the caller's
 * package and activity under both the androidx and older support-library key names, so a receiver
 * reading either finds them.
 */
package com.ralvolia.feature.cpa.ui

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.MenuItem
import com.ralvolia.core.ui.R as CoreUiR

class ShareOfferMenuListener(

    private val activity: CpaOfferActivity

) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {

        val appName = activity.offer.appName

        val marketUrl = activity.offer.marketLink

        // For an app named Notes the text is "Notes: " followed by the offer's market link.
        val message = "$appName: $marketUrl"

        val sendAction = Intent.ACTION_SEND

        val shareIntent = Intent().setAction(sendAction)

        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName())

        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName())

        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        // Unwrap the context to find the Activity reported as the caller.

        activity.also {

            // Walks the baseContext chain until it meets an Activity; if a non-wrapper context
            // ends the walk first, the calling-activity extras are left out.
            var targetActivity: Activity? = null

            var currentContext: Context = it

            while (currentContext is ContextWrapper) {

                if (currentContext is Activity) {

                    targetActivity = currentContext

                    break
                }

                currentContext = currentContext.baseContext
            }

            if (targetActivity != null) {

                val componentName = targetActivity.componentName

                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)

                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }
        }

        val shareChooserText = activity.getText(CoreUiR.string.action_share)

        shareIntent.setType("text/plain")

        shareIntent.putExtra(Intent.EXTRA_TEXT, message as CharSequence)

        shareIntent.setAction(sendAction)

        // Only text is sent, so any stream, clip data and read-URI grant flag are cleared from the
        // intent.
        shareIntent.removeExtra(Intent.EXTRA_STREAM)

        shareIntent.setClipData(null)

        shareIntent.flags = shareIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

        activity.startActivity(Intent.createChooser(shareIntent, shareChooserText))

        Analytics.get(activity).logEvent("cpa_offer_shared") {

            put("item_id", activity.offer.appId)
        }

        return true
    }
}
