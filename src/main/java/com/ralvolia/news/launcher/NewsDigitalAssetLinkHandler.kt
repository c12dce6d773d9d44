/*
 * Routes incoming app links to intents. While onboarding is unfinished, it stores the link, marked
 * as deferred, in preferences and sends the user to the welcome screen. Otherwise it leaves the
 * intent to the base activity, and buildIntents turns a link into the intents to launch.
 * buildIntents tries article and local-feature paths on portal.example first, then any feature
 * route through AppFeatureResolver, and finally offers a chooser for the raw URI.
 */
package com.ralvolia.news.launcher

import app.flow.PreferenceStore
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.launcher3.DeepLinkActivity
import com.ralvolia.news.core.ui.navigation.NewsIntents
import app.feature.AppFeatureResolver
import io.ktor.util.pipeline.i_2
import timber.log.Timber

class NewsDigitalAssetLinkHandler : DeepLinkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val uri = intent?.data
        val isOnboardingComplete = i_2.B(this) && i_2.C(this)
        Timber.d("onCreate: uri=$uri, isOnboardingComplete=$isOnboardingComplete")

        // Store the deep link for later use while onboarding is still pending
        if (uri != null && (!i_2.B(this) || !i_2.C(this))) {
            // Clearing the intent data before super.onCreate means the base activity sees no link
            // to open now, so only the stored copy remains.
            intent.data = null
            super.onCreate(savedInstanceState)

            // deferred=true makes buildIntents open the article as a DDL article (asked first)
            // instead of directly. For example, ddl/article?id=42 becomes
            // ddl/article?id=42&deferred=true.
            val refUri = uri.buildUpon().appendQueryParameter("deferred", "true").build().toString()
            // The provider and URI keys are written or removed together in one apply, so this code
            // never leaves one of them without the other.
            val editor = PreferenceStore(applicationContext).preferences.edit()
            if (refUri.isNotEmpty()) {
                editor.putString("deferred_deeplink_provider", "news_digital_asset_link")
                editor.putString("deferred_deeplink_uri", refUri)
            } else {
                editor.remove("deferred_deeplink_provider")
                editor.remove("deferred_deeplink_uri")
            }
            editor.apply()

            // The action name is prefixed with this package, and setPackage limits resolution to
            // this app. finish then removes this activity so that Back does not return to it.
            val welcomeIntent =
                Intent("$packageName.intent.action.WELCOME").setPackage(packageName)
            welcomeIntent.addNewTaskClearTopFlags()
            startActivity(welcomeIntent)
            finish()
            return
        }

        // Reached when there is no URI or onboarding is done, and the base activity receives the
        // intent unchanged.
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns null only when a feature route has no matching intent, and every other link yields
     * an array with exactly one intent.
     */
    override fun buildIntents(uri: Uri): Array<Intent>? {
        Timber.d("getIntent: uri=$uri")
        
        // Handle feature and ddl deep links on the app's own host
        val host = uri.host
        // The host match ignores case, so PORTAL.example also matches. Path segments are checked
        // by position, so extra trailing segments do not stop a match.
        if (host != null && host.equals("portal.example", ignoreCase = true)) {
            val pathSegments = uri.pathSegments
            
            // Handle ddl/article?id={id}
            if (pathSegments.getOrNull(0) == "ddl" && pathSegments.getOrNull(1) == "article") {
                val articleId = uri.getQueryParameter("id")
                // With a missing or empty id, the link falls through, and because its first
                // segment is not feature, it ends at the chooser.
                if (!articleId.isNullOrEmpty()) {
                    // Only the exact value true counts as deferred. Deferred links pass the id as
                    // ddlArticleId, and all others pass it as pushArticleId.
                    val isDeferred = uri.getQueryParameter("deferred") == "true"
                    return if (isDeferred) {
                        arrayOf(
                            NewsIntents.createMainIntent(
                                this,
                                ddlArticleId = articleId
                            )
                        )
                    } else {
                        arrayOf(NewsIntents.createMainIntent(this, pushArticleId = articleId))
                    }
                }
            }
            
            // Handle feature/local
            if (pathSegments.getOrNull(0) == "feature" && pathSegments.getOrNull(1) == "local") {
                // service_id may be absent, in which case null is passed on to createLocalIntent.
                val serviceId = uri.getQueryParameter("service_id")
                return arrayOf(NewsIntents.createLocalIntent(this, serviceId = serviceId))
            }
        }

        // Handles feature links on other hosts and feature routes other than local on the portal
        // host. For example, /feature/notes/x looks up the route notes.
        if (uri.pathSegments.size >= 2 && uri.pathSegments[0] == "feature") {
            val featureRoute = uri.pathSegments[1]
            val intent = AppFeatureResolver.findFeatureIntent(this, featureRoute)
            if (intent != null) {
                // The resolved intent gets ACTION_VIEW and the full original URI, so the target
                // can read the rest of the path and the query itself.
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                return listOf(intent).toTypedArray()
            }
            return null
        }

        // Any other link is offered to other apps through a chooser titled with the open-with
        // string.
        return arrayOf(Intent.createChooser(
            Intent(Intent.ACTION_VIEW, uri),
            getString(com.android.launcher3.R.string.action_open_with),
        ))
    }
}
