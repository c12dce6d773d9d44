/*
 * Logs share_complete with the chosen target's package name and the share type when a share
 * completion broadcast arrives.
 */
package com.ralvolia.core.analytics.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import tracking.analytics
import util.IntentUtils

class ShareCompleteReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onReceive(context: Context, intent: Intent) {
        val name = IntentUtils.getParcelableExtraCompat(intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        val type = intent.getStringExtra("share_type")
        // The broadcast is ignored unless both the chosen component and the share_type extra are
        // present.
        if (name != null && type != null) {
            context.analytics.logEventWith("share_complete"){
                put("package_name", name.packageName)
                put("share_type", type)
            }
        }
    }
}
