/*
 * Opens web URLs in a Custom Tab whose secondary toolbar holds a search bar that launches the
 * app's search screen. buildCustomTabIntent assembles the tab intent, and openCustomTab hands it
 * to the helper with a plain view-intent fallback. A toast appears if anything throws.
 */
package com.ralvolia.news.core.util

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import app.extensions.showToast
import app.feature.AppFeatureResolver
import resources.LayoutIds
import app.resources.MenuItemIds
import app.resources.StringIds

object CustomTabUtils {
    fun buildCustomTabIntent(context: Context, url: String): CustomTabsIntent {
        val remoteViews = RemoteViews(context.packageName, LayoutIds.search_bar_remote_views)
        val ids = intArrayOf(MenuItemIds.search_text)
        val intent = AppFeatureResolver.createSearchIntent(context)
        // Tags the search launch as coming from the custom tab.
        intent.putStartFrom("custom_tab")
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing PendingIntent that has the same request code.
        val pendingIntent = PendingIntent.getActivity(
            context,
            53476,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = CustomTabsIntent.Builder()
            .setSecondaryToolbarViews(remoteViews, ids, pendingIntent)
        val customTabsIntent: CustomTabsIntent = builder.build()
        customTabsIntent.intent.data = url.toUri()
        return customTabsIntent
    }

    fun openCustomTab(context: Context, url: String) {
        runCatching {
            val customTabsIntent = buildCustomTabIntent(context, url)

            CustomTabsActivityHelper.openCustomTab(
                context,
                customTabsIntent,
                url.toUri(),
                CustomTabsActionViewFallback()
            )

        }
            .onFailure {
                // Any failure while building or opening the tab, such as no activity to handle it,
                // ends in this toast instead of a crash.
                context.showToast(StringIds.toast_activity_not_found)
            }
    }
}

/**
 * Opens [url] in a custom tab; a toast tells the user when no activity can show it.
 */
fun Context.openCustomTab(url: String) = CustomTabUtils.openCustomTab(this, url)
