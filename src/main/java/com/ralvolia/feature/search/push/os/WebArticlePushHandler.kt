/*
 * Handles pushes for the "web_article" topic. It supplies the event names for received and failed
 * pushes. It passes each parsed notification to AppOpenAdManager, and it reads the item category
 * and id from URI path segments.
 */
package com.ralvolia.feature.search.push.os

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.Keep
import com.ralvolia.core.ads.activity.AppOpenAdManager
import com.ralvolia.core.push.PushHandler

@Keep
class WebArticlePushHandler(): PushHandler() {

    override val receivedEvent: String
        get() = "web_push_received"

    override val failureEvent: String
        get() = "web_push_failure"

    override val topic: String = TOPIC_ID

    override fun onNotificationParsed(
        context: Context,
        resolveInfo: ResolveInfo,
        notificationParams: Map<String, String>,
    ) {
        // The !! throws a NullPointerException if AppOpenAdManager.instance has not been set.
        AppOpenAdManager.instance!!.loadAd(context, resolveInfo, notificationParams)
    }

    override fun getItemCategoryFromUri(uri: Uri?): String? {
        // For the path "/x/news/42" the segments are [x, news, 42], so this returns "news". It
        // returns null when the URI is null or has fewer than two segments.
        return uri?.pathSegments?.getOrNull(1)
    }

    override fun getItemIdFromUri(uri: Uri?): String? {
        // For the same path "/x/news/42" this returns "42", or null when there is no third
        // segment.
        return uri?.pathSegments?.getOrNull(2)
    }

    companion object {
        private const val TOPIC_ID = "web_article"
    }
}
