/*
 * Push handler bound to the "feature" topic. It names the analytics events for received and failed
 * pushes, reads the item id and category from a deep-link uri, and passes each parsed notification
 * to the shared NotificationHandler.
 */
package com.ralvolia.feature.push.os

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.Keep
import notifications.NotificationHandler
import com.ralvolia.core.push.PushHandler

@Keep
class FeaturePushHandler : PushHandler() {

    companion object {

        const val TOPIC_ID = "feature"

    }

    override val topic: String = TOPIC_ID

    override val failureEvent: String
        get() = "feature_push_failure"

    override val receivedEvent: String
        get() = "feature_push_received"

    override fun getItemIdFromUri(uri: Uri?) = uri?.pathSegments?.getOrNull(1)

    /**
     * The uri host is the category, for example "video" in the uri above.
     */
    override fun getItemCategoryFromUri(uri: Uri?) = uri?.host

    override fun onNotificationParsed(context: Context, resolveInfo: ResolveInfo, notificationParams: Map<String, String>) {

        NotificationHandler.getInstance(context).handle(resolveInfo, notificationParams)

    }

}
