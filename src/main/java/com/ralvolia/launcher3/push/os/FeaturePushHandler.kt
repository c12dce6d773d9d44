/*
 * Handles pushes on the feature topic. Once a notification is parsed, it passes the resolved
 * activity and the notification parameters to the app-open ad manager to load an ad. It also reads
 * an item id and category from a URI.
 */
package com.ralvolia.launcher3.push.os

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.Keep
import com.ralvolia.core.ads.activity.AppOpenAdManager
import com.ralvolia.core.push.PushHandler

@Keep
class FeaturePushHandler : PushHandler() {

    override val topic: String = TOPIC_ID

    override val receivedEvent: String get() {
        return "feature_push_received"
    }

    override val failureEvent: String get() {
        return "feature_push_failure"
    }

    override fun onNotificationParsed(
        context: Context,
        resolveInfo: ResolveInfo,
        notificationParams: Map<String, String>
    ) {
        // Requires AppOpenAdManager.instance to be set before a push arrives, otherwise the !!
        // throws.
        AppOpenAdManager.instance!!.loadAd(
            context,
            resolveInfo,
            notificationParams
        )
    }

    override fun getItemIdFromUri(
        uri: Uri?,
    ): String? {
        return uri?.pathSegments?.getOrNull(1)
    }

    override fun getItemCategoryFromUri(
        uri: Uri?,
    ): String? {
        return uri?.host
    }

    companion object {
        const val TOPIC_ID = "feature"
    }
}
