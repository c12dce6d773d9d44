/*
 * Builds the back stack to open when a web-article deep link arrives. The handler reads the link
 * URI and the affiliate and id extras. It always pushes a parent screen chosen from
 * EetSearchActivity.parentScreen. Then it either logs a failure event and stops there, or logs a
 * click and stacks the article intent on top. The filled TaskStackBuilder is returned to the
 * caller to start.
 */
package com.ralvolia.feature.search.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.TaskStackBuilder
import com.airbnb.deeplinkdispatch.DeepLink
import com.ralvolia.feature.search.data.model.SponsoredPost
import com.ralvolia.news.core.ui.NewsSettingsActivity
import com.ralvolia.search.ui.screens.search.EetSearchActivity
import common.LocationStore
import core.getAnalytics

@Keep
@StabilityInferred(parameters = 1)
object DeepLinkHandlers {

    @DeepLink
    @JvmStatic
    fun handleWebArticleDeepLink(context: Context, extras: Bundle): TaskStackBuilder {
        // DeepLink.URI holds the full matched link, and it is parsed only so that a failure event
        // can report it as the key.
        val deepLinkUri = Uri.parse(extras.getString(DeepLink.URI))
        val affiliate = extras.getString("affiliate")
        val id = extras.getString("id")
        return TaskStackBuilder.create(context).apply {
            // The parent screen decides which activity sits below the article in the back stack
            if (EetSearchActivity.parentScreen == 2) {
                addNextIntent(
                    Intent(
                        context,
                        NewsSettingsActivity::class.java
                    )
                )
            } else {
                addNextIntent(
                    Intent(
                        context,
                        EetSearchActivity::class.java
                    )
                )

            }
            when {
                // A null or empty id or affiliate means no post can be built, so the stack keeps
                // only the parent screen and the user lands there.
                id.isNullOrEmpty() || affiliate.isNullOrEmpty() -> {
                    getAnalytics(context).logEvent(
                        "web_push_failure", mapOf(
                            "item_category" to affiliate.orEmpty(),
                            "item_id" to id.orEmpty(),
                            "reason" to "failed to parse content from deeplink",
                            "key" to deepLinkUri.toString()
                        )
                    )
                }

                else -> {
                    getAnalytics(context).logEvent(
                        "web_push_clicked", mapOf(
                            "item_category" to affiliate,
                            "item_id" to id
                        )
                    )
                    // The post is rebuilt from only its id and affiliate, with order fixed at 0,
                    // so the article screen must fetch everything else itself through its
                    // repository.
                    addNextIntent(
                        LocationStore.createWebArticleIntent(
                            context, SponsoredPost(uid = id, affiliate = affiliate, order = 0), true
                        )
                    )
                }
            }
        }
    }
}
