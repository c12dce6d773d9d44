/*
 * Lists all sponsored posts in Compose under a top bar whose back button finishes the activity,
 * with a native ad as the first row. onCreate sets the first request on the view model's query,
 * and the list redraws from its data LiveData. The hasMoreData flow goes to RequestCollector,
 * which pushes any pendingRequest. Tapping a post logs spoco_click and opens it in
 * SponsoredPostActivity or a custom tab, depending on its target.
 */
package com.ralvolia.feature.search2.ui.posts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ads.nativead.NativeAdHolderFactory
import app.adapters.BaseActivity2
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.compose.NativeAd
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import com.ralvolia.core.customtabs.ext.withSearchBar
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.search2.R
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import app.sponsored.SponsoredPostItem

/**
 * Activity to display the whole list of [SponsoredPost]s
 */
class SponsoredPostsActivity : BaseActivity2() {

    companion object {

        /**
         * Logs the click with the post's uid and affiliate and with index i, which counts posts
         * only and not the ad row above them.
         */
        @JvmStatic
        fun onPostClicked(activity: SponsoredPostsActivity, post: SponsoredPost, i: Int) {
            val screenName = f_2.E(activity)
            AnalyticsManager2.defaultPrefs.logEvent(
                "spoco_click",
                mapOf(
                        "start_from" to screenName,
                        "uid" to post.uid,
                        "affiliate" to post.affiliate,
                        "position" to i
                )
            )
            // Only the exact target "app" opens in-app, with the post under the "post" extra.
            // Every other target opens post.link in a custom tab that shows the title, hides the
            // URL bar on scroll and has the bookmark and download buttons off.
            when (post.target) {
                "app" -> {
                    val intent = Intent(activity, SponsoredPostActivity::class.java).putExtra("post", post)
                    intent.addNewTaskClearTopFlags()
                    activity.startActivity(intent)
                }
                else -> activity.apply {
                    CustomTabsActivityHelper.openCustomTab(
                        this,
                        CustomTabsIntent.Builder()
                            .setShowTitle(true)
                            .setUrlBarHidingEnabled(true)
                            .setBookmarksButtonEnabled(false)
                            .setDownloadButtonEnabled(false)
                            .withSearchBar(this, screenName)
                            .build(),
                        Uri.parse(post.link),
                        CustomTabsActionViewFallback()
                    )
                }
            }
        }
    }

    /**
     * Created on first access without locking; onCreate and composition both do this on the main
     * thread. The cast throws if the provider yields anything but a PostsViewModel.
     */
    internal val requestHolder by lazy(LazyThreadSafetyMode.NONE) {
        SponsoredPostsViewModelProvider(this).invoke() as PostsViewModel
    }

    private val helper = NativeAdHolderFactory(2)

    /**
     * Waits here until hasMoreData emits true; RequestCollector then sends it and sets this back
     * to null.
     */
    internal var pendingRequest: PostsRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { PostsContainer() }
        // Only push the request when it differs from the current one
        val request = PostsRequest(f_2.E(this), null, 1)
        if (requestHolder.query.value != request) {
            requestHolder.query.value = request
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun PostsContainer() {
        // Keyed on requestHolder so the flow is not rebuilt on each recomposition; the list stays
        // empty until the data LiveData emits.
        val posts by remember(requestHolder) { requestHolder.data.asFlow() }.collectAsState(emptyList())

        // Collects while this composable stays in composition; it is cancelled when the composable
        // leaves or requestHolder changes.
        LaunchedEffect(requestHolder) {
            requestHolder.hasMoreData.collect(RequestCollector(this@SponsoredPostsActivity))
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.spoco)) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(
                                imageVector = ArrowBackIcon,
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        ) {
            LazyColumn(modifier = Modifier.padding(it)) {
                item {
                    SpocoAdItem(this@SponsoredPostsActivity)
                }
                itemsIndexed(posts) { i, post ->
                    SponsoredPostItem(post) {
                        onPostClicked(this@SponsoredPostsActivity, post, i)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Shows the spoco native ad unit at style 0, tagged with the same location value the click event
 * logs as start_from, then a divider.
 */
@Composable
internal fun SpocoAdItem(activity: SponsoredPostsActivity) {
    NativeAd(
        adUnitId = stringResource(id = R.string.admob_native_spoco),
        location = f_2.E(activity),
        style = 0
    )
    HorizontalDivider()
}
