package com.ralvolia.core.push

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ralvolia.core.analytics.AnalyticsManager
import timber.log.Timber

/**
 * handles received push notifications that carry a launch url
 */
abstract class PushHandler {

    companion object {
        const val DATA_TOPIC = "topic"
    }

    /**
     * send an analytics event with the given arguments
     * passes on to [onNotificationParsed] handler if possible to deliver the notification
     */
    fun shouldPreventDefaultNotification(
        context: Context,
        sentTime: Long,
        notificationId: String?,
        launchUrl: String?
    ): Boolean {
        Timber.d("shouldPreventDefaultNotification: $launchUrl")
        // build parameters for the event
        val params = buildParams(context, sentTime, notificationId, launchUrl)

        // buildParams catches its own failures and returns the partial map, so item_id and
        // item_category, which are written last, are present only when parsing fully succeeded.
        if (!params.containsKey("item_id") || !params.containsKey("item_category") || launchUrl == null || launchUrl.isEmpty()) {
            // this notification does not have proper data for the external handler
            return false
        }

        // The intent is limited to this app's package, so a url that only other apps can open
        // resolves to null and is dropped here.
        val resolveInfo = resolveTargetActivity(context, launchUrl) ?: return false

        // notification handled, pass on to override method
        onNotificationParsed(context, resolveInfo, params)
        // Returns false even after onNotificationParsed ran, so the default notification is still
        // shown; the subclass only observes it.
        return false
    }

    // parses the notification and registers parameters
    private fun buildParams(
        context: Context,
        sentAtMS: Long,
        notificationId: String?,
        launchUrl: String?
    ): Map<String, String> {
        // linkedMapOf keeps insertion order, so logged parameters appear in the order they are
        // added.
        val builder = linkedMapOf<String, String>()
        try {

            builder["timestamp"] = sentAtMS.toString()
            builder["id"] = notificationId ?: ""
            builder["uri"] = launchUrl ?: ""
            builder["topic"] = topic

            // A null launch url makes Uri.parse throw; that is caught below and reported as a
            // failure event.
            val uri = Uri.parse(launchUrl)
            Timber.i("buildParams: uri=$uri")
            Timber.i("buildParams: host=${uri.host}")
            Timber.i("buildParams: pathSegments=${uri.pathSegments}")

            val itemCategory = getItemCategoryFromUri(uri)
                ?: throw IllegalStateException("invalid item category: $launchUrl")

            val itemId = getItemIdFromUri(uri)
                ?: throw IllegalStateException("invalid item id: $launchUrl")

            // These two are set last on purpose: their presence is the success signal checked by
            // the caller.
            builder["item_category"] = itemCategory
            builder["item_id"] = itemId

            // log the push event
            AnalyticsManager.logEvent(receivedEvent, builder)
        } catch (e: Exception) {
            Timber.e(e, "onParamParseError: failed to parse content")
            AnalyticsManager.logExceptionSimple(PushException(e))
            // The failure event carries whatever fields were gathered before the error plus its
            // message, e.g. timestamp, id, uri and topic when the category lookup returned null.
            AnalyticsManager.logEvent(
                failureEvent,
                builder + mapOf(
                    "error_message" to (e.message ?: "")
                )
            )
        }
        return builder
    }

    private fun resolveTargetActivity(context: Context, launchUrl: String?) =
        runCatching {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl))
                    .setPackage(context.packageName)

            context.packageManager.resolveActivity(
                intent,
                PackageManager.GET_META_DATA
            )
        }.onFailure {
            Timber.w(it, "resolveTargetActivity: no activity found for launch url: $launchUrl")
        }.getOrNull()

    /**
     * called with the parsed notification parameters once an activity for the launch url was resolved
     */
    abstract fun onNotificationParsed(
        context: Context,
        resolveInfo: ResolveInfo,
        notificationParams: Map<String, String>
    )

    /**
     * retrieves the event name for received push notification
     */
    abstract val receivedEvent: String

    /**
     * retrieves the name of the failed notification event
     */
    abstract val failureEvent: String

    /**
     * retrieves the name of the topic this handler handles
     */
    abstract val topic: String

    /**
     * retrieves the item id from the launch uri
     */
    abstract fun getItemIdFromUri(uri: Uri?): String?

    /**
     * retrieves the item category from a launch uri
     */
    abstract fun getItemCategoryFromUri(uri: Uri?): String?

}
