/*
 * Adds a search bar to a Custom Tab as its secondary toolbar. It uses a RemoteViews layout from
 * this app whose search_text view is clickable and fires a PendingIntent to this app's
 * ACTION_SEARCH activity, carrying startFrom and a focus flag.
 */
package com.ralvolia.core.customtabs.ext

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.ralvolia.core.customtabs.R
import androidx.browser.customtabs.CustomTabsIntent

fun CustomTabsIntent.Builder.withSearchBar(context: Context, startFrom: String = "cct"): CustomTabsIntent.Builder {
    val remoteViews = RemoteViews(context.packageName, R.layout.cct_search_bar)
    val clickableIds = intArrayOf(R.id.search_text)

    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent and
    // replace its extras, so the last startFrom wins.
    val pendingIntent = PendingIntent.getActivity(
        context, 0, Intent(Intent.ACTION_SEARCH)
            .setPackage(context.packageName)
            .putExtra("start_from", startFrom)
            .putExtra("focus_search", true),
        PendingIntent.FLAG_IMMUTABLE or
                PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Writes EXTRA_REMOTEVIEWS, EXTRA_REMOTEVIEWS_VIEW_IDS and EXTRA_REMOTEVIEWS_PENDINGINTENT.
    setSecondaryToolbarViews(remoteViews, clickableIds, pendingIntent)

    // Returns the same builder so calls can be chained.
    return this
}
