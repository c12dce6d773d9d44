/*
 * Handles a web-article push deeplink. It checks the appId parameter against the app's resource
 * string and requires non-empty affiliate and id values. It then launches a new task with the
 * search screen under the sponsored post screen. Bad parameters and successful launches each log
 * an analytics event, while an appId mismatch only logs to Timber.
 */
package app.deeplink.article

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.feature.AppFeatureResolver
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.deeplink.DeeplinkStringIds
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import deeplink.DeeplinkHandler
import timber.log.Timber

class WebArticleDeeplinkHandler : DeeplinkHandler {
    override fun handleDeeplink(context: Context, uri: Uri, parameters: Map<Any?, Any?>): Boolean {
        Timber.d("handleDeeplink: parameters $parameters")

        // validate appId
        if (parameters["appId"] != context.getString(DeeplinkStringIds.deeplink_app_id)) {
            Timber.d("handleDeeplink: invalid app id")
            return false
        }

        val affiliate = parameters["affiliate"] as String?
        val id = parameters["id"] as String?

        if (id.isNullOrEmpty() || affiliate.isNullOrEmpty()) {
            AnalyticsManager2.registry.logEvent(
                "web_push_failure", mapOf(
                    "item_category" to affiliate,
                    "item_id" to id,
                    "reason" to "invalid parameters",
                    "key" to uri.toString(),
                )
            )
            return false
        }

        val post = SponsoredPost(id, affiliate)

        val intents: MutableList<Intent> = mutableListOf<Intent>()
        val searchIntent = AppFeatureResolver.createSearchIntent(context)
        searchIntent.putStartFrom("article_push")
        // Because the search intent is listed first, it sits at the bottom of the task, so going
        // back from the post returns to search.
        intents.add(searchIntent)

        // Mode 0 makes the BundleInitializer put both the post and from_push=true into the bundle.
        val deepLinkIntent = f_2.r(SponsoredPostActivity::class, context, BundleInitializer(post, mode = 0))
        intents.add(deepLinkIntent)

        val finalizedIntents = intents.toTypedArray()
        check(finalizedIntents.isNotEmpty()) { "No intents added to TaskStackBuilder; cannot startActivities" }
        // The flags go on a copy of the first intent. NEW_TASK allows launching from a context
        // that is not an Activity, CLEAR_TASK drops whatever the task held, and TASK_ON_HOME puts
        // home behind the task.
        finalizedIntents[0] = Intent(finalizedIntents[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        context.startActivities(finalizedIntents, null)

        AnalyticsManager2.registry.logEvent(
            "web_push_clicked", mapOf(
                "item_category" to affiliate,
                "item_id" to id,
            )
        )
        return true
    }
}
