/*
 * Records a finished share in analytics. The chooser's picked target arrives as
 * EXTRA_CHOSEN_COMPONENT, and the sender's "share_type" extra becomes the event category.
 */
package com.ralvolia.core.analytics.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import d1.ShareCompleteEvent
import zj.Analytics

class ShareCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val componentName = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        )
        val shareType = intent.getStringExtra("share_type")
        // Both extras must be present; a broadcast missing either one is dropped without tracking
        // anything.
        if (componentName != null && shareType != null) {
            Analytics.get(context).track(
                "share_complete",
                ShareCompleteEvent(
                    componentName = componentName,
                    category = shareType
                )
            )
        }
    }
}
