/*
 * Maps a news deeplink to screen intents by its first path segment, starts them, and returns
 * whether the link was understood. Every call is logged and sent to analytics before routing,
 * including links that are then refused.
 */
package com.ralvolia.news.core.deeplink

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.news.core.ui.navigation.NewsIntents
import deeplink.DeeplinkHandler
import timber.log.Timber

@Keep
class NewsDeeplinkHandler : DeeplinkHandler {

    override fun handleDeeplink(context: Context, uri: Uri, parameters: Map<*, *>?): Boolean {
        Timber.d("handleDeeplink: uri=$uri, parameters=$parameters")
        AnalyticsManager.logEvent("news_deeplink") { put("uri", uri.toString()) }
        val segments = uri.pathSegments
        val page = segments.getOrNull(0)
        val intents = when (page) {
            "launch" -> arrayOf(NewsIntents.createMainIntent(context))
            "articles" -> {
                // An id in parameters wins over the second path segment. With neither, the method
                // returns false and starts nothing.
                val id = parameters?.get("id") as String? ?: segments.getOrNull(1) ?: return false
                arrayOf(NewsIntents.createMainIntent(context, ddlArticleId = id))
            }
            "local" -> {
                // serviceId can stay null, and it is passed on unchanged.
                val serviceId = parameters?.get("serviceId") as String? ?: uri.getQueryParameter("service_id")
                arrayOf(NewsIntents.createLocalIntent(context, serviceId = serviceId))
            }
            "trending" -> arrayOf(NewsIntents.createTrendingIntent(context))
            "following" -> arrayOf(NewsIntents.createFollowingIntent(context))
            null -> arrayOf(NewsIntents.createMainIntent(context))
            else -> return false
        }

        // The flags are applied to each intent before the single startActivities call.
        intents.forEach { it.addNewTaskClearTopFlags() }
        context.startActivities(intents)
        return true
    }
}
