/*
 * Turns a search query into a web search URL, opens it in a Custom Tab and logs a search_submit
 * analytics event. The activity's lifecycle drives the Custom Tabs connection: onStart binds the
 * service, onStop unbinds it and onDestroy detaches the connection callback. Between those, the
 * connected and disconnected callbacks toggle a flag that gates mayLaunchUrls. The screen name and
 * start-from values are read once at construction and reused for every search. The observer is
 * registered only when the activity is a LifecycleOwner; otherwise none of the lifecycle hooks
 * run.
 */
package com.ralvolia.core.search.service

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.getVersionCode
import androidx.browser.customtabs.CustomTabsIntent
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.d_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import com.ralvolia.core.customtabs.ext.withSearchBar
import com.ralvolia.core.search.config.SearchRemoteConfig
import com.ralvolia.core.ui.recyclerview.loop.helpers.getStartFrom
import timber.log.Timber
import app.analytics.Analytics

public class EetSearchService(
    private val activity: Activity
) : DefaultLifecycleObserver, CustomTabsActivityHelper.ConnectionCallback {

    private val screenName: String = f_2.E(activity)
    /**
     * A missing intent or extra gives an empty startFrom, while startFromTarget stays null and is
     * logged as null.
     */
    private val startFrom: String = activity.intent?.getStartFrom().orEmpty()
    private val startFromTarget: String? = activity.intent?.getStringExtra("start_from_target")
    /**
     * The helper reports connection changes back to this object through onCustomTabsConnected and
     * onCustomTabsDisconnected.
     */
    public val customTabHelper: CustomTabsActivityHelper = CustomTabsActivityHelper().apply {
        setConnectionCallbacks(callback = this@EetSearchService)
    }
    private var isCustomTabsConnected: Boolean = false

    /**
     * These are the searchType values for performSearch, and each is sent unchanged both as the
     * searchType query parameter and as the event's type.
     */
    public companion object {
        public const val SEARCH_TYPE_INTENT: String = "intent"
        public const val SEARCH_TYPE_INPUT: String = "input"
        public const val SEARCH_TYPE_AUTOCOMPLETE: String = "autocomplete"
        public const val SEARCH_TYPE_SPEECH: String = "speech"
        public const val SEARCH_TYPE_TOPIC: String = "topic"
        public const val SEARCH_TYPE_RECENT: String = "recent"
    }

    init {
        Timber.d("init: screenName=$screenName, startFrom=$startFrom")
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(observer = this)
    }

    public fun performSearch(
        query: String,
        searchType: String
    ) {
        Timber.d("performSearch: query=$query, searchType=$searchType")
        val searchFlavor = SearchRemoteConfig.getSearchFlavor(activity)
        val gaid = Analytics.getInstance(context = activity).getUserProperty(name = "advertising_id", value = "00000000-0000-0000-0000-000000000000")
        val userClass = Analytics.getInstance(context = activity).getUserProperty(name = "user_class", value = "19700101")
        val adjustId = Analytics.getInstance(context = activity).getUserProperty(name = "user_id", value = null).orEmpty()
        val searchCount = d_2.K(activity)
            .increment("search_count_total")
        val userAge = Analytics.getInstance(context = activity).userAge
        // Uri.Builder encodes each appended query parameter, so a query such as "a&b" stays a
        // single q value.
        val url = Uri.Builder()
            .scheme("https")
            .authority("web.example")
            .appendPath("search")
            .appendQueryParameter("q", query)
            .appendQueryParameter("searchType", searchType)
            .appendQueryParameter("searchFlavor", searchFlavor)
            .appendQueryParameter("packageName", activity.packageName)
            .appendQueryParameter("versionCode", activity.getVersionCode().toString())
            .appendQueryParameter("gaid", gaid)
            .appendQueryParameter("userClass", userClass)
            .appendQueryParameter("userId", adjustId)
            .build()
        // The tab is opened before the event is logged, so an exception from openCustomTab means
        // no search_submit event is recorded.
        launchCustomTab(uri = url)
        AnalyticsManager2.registry.logEvent("search_submit") {
            put("screen_name", screenName)
            put("start_from", startFrom)
            put("start_from_target", startFromTarget)
            put("flavor", searchFlavor)
            put("type", searchType)
            put("q", query)
            put("search_count_total", searchCount)
            put("user_age_in_days", userAge)
        }
    }

    /**
     * The session comes from the helper bound in onStart, and withSearchBar receives startFrom
     * before the intent is built.
     */
    public fun createCustomTabsIntent(): CustomTabsIntent = CustomTabsIntent.Builder(customTabHelper.getSession())
        .apply {
            setShowTitle(true)
            setUrlBarHidingEnabled(false)
            setDownloadButtonEnabled(false)
        }
        .withSearchBar(context = activity, startFrom = startFrom)
        .build()
        // Sets the title-visibility extra directly as well as through setShowTitle above.
        .apply { intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1) }

    /**
     * CustomTabsActionViewFallback is handed to openCustomTab as the fallback for the case where
     * no Custom Tab can be opened.
     */
    public fun launchCustomTab(uri: Uri) {
        CustomTabsActivityHelper.openCustomTab(
            context = activity,
            intent = createCustomTabsIntent(),
            uri = uri,
            fallback = CustomTabsActionViewFallback()
        )
    }

    public fun mayLaunchUrls(vararg urls: String) {
        // Prefetch hints are dropped without notice while the service is not connected, for
        // example before onStart or after a disconnect.
        if (isCustomTabsConnected) {
            customTabHelper.mayLaunchUrl(*urls)
        }
    }

    override fun onCustomTabsConnected() {
        isCustomTabsConnected = true
    }

    override fun onCustomTabsDisconnected() {
        isCustomTabsConnected = false
    }

    override fun onStart(owner: LifecycleOwner) {
        customTabHelper.bindCustomTabsService(activity = activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        customTabHelper.unbindCustomTabsService(activity = activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the callback stops the helper from calling back into this object after the
        // activity is destroyed.
        customTabHelper.setConnectionCallbacks(callback = null)
    }
}
