/*
 * Shows a paged list of sponsored posts. onCreate binds a SponsoredPostsAdapter, wrapped by
 * MaxAdapterProvider, into the layout, adds a load-more scroll listener, starts collecting the
 * view model's loadingFlow and requests the first page. Each SponsoredContentResponse goes to the
 * adapter and clears loading, and requestSponsoredContent builds the next request from the last
 * response. Taps open external links in a Custom Tab and in-app posts through LocationStore.
 */
package com.ralvolia.feature.search.ui.article

import ads.MaxAdapterProvider
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import articleui.BaseWebArticlesListActivity
import articleui.LoadMoreScrollListener
import articleui.MarginItemDecoration
import com.ralvolia.feature.search.R
import com.ralvolia.feature.search.data.model.SponsoredContentResponse
import com.ralvolia.feature.search.data.model.SponsoredPost
import com.google.android.material.color.DynamicColors
import common.LocationStore
import core.getAnalytics
import core.getContentSources
import databinding.FeatureSearchActivityWebArticlesListBinding
import units.dpToPx
import kotlinx.coroutines.launch
import logging.AppLogger
import nativeads.NativeAdLoader
import sponsoredlist.SponsoredPostsAdapter
import sponsoredposts.SponsoredPostLauncher
import uikit.applyCustomTabDefaults
import uikit.showToast

@StabilityInferred(parameters = 0)
class WebArticlesListActivity : BaseWebArticlesListActivity(), SponsoredPostLauncher {

    lateinit var binding: FeatureSearchActivityWebArticlesListBinding

    /**
     * True while a request is outstanding; it is set before each request and cleared when a
     * response arrives.
     */
    var loading = true

    private val viewModel: WebArticleViewModel by viewModels()

    /**
     * The latest page received; while it is null, the next request starts from the first result.
     */
    var sponsoredResponse: SponsoredContentResponse? = null

    /**
     * Receives every response and is the adapter that maxAdapterProvider wraps.
     */
    private val adPlacer = SponsoredPostsAdapter(this)

    private val adManager by lazy {
        NativeAdLoader(this)
    }

    private val maxAdapterProvider by lazy {
        MaxAdapterProvider(this, adPlacer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DynamicColors.applyToActivityIfAvailable(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.feature_search_activity_web_articles_list)
        binding.lifecycleOwner = this
        // value is the wrapped adapter the binding shows, and ads are requested before it is
        // attached.
        val adapter = maxAdapterProvider.value
        adapter.loadAds()
        binding.setAdapter(adapter)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        binding.recyclerView.run {
            // Two 16 dp margin decorations, the second also passing 32 dp.
            addItemDecoration(MarginItemDecoration(this@WebArticlesListActivity, dpToPx(16)))
            addItemDecoration(
                MarginItemDecoration(this@WebArticlesListActivity, dpToPx(16), dpToPx(32))
            )
            addOnScrollListener(LoadMoreScrollListener(this@WebArticlesListActivity, layoutManager))
        }
        // Collected for the activity's whole lifetime until it is destroyed, not only while
        // started; values that are not responses, such as Loading, are ignored.
        lifecycleScope.launch {
            viewModel.loadingFlow.collect { state ->
                if (state is SponsoredContentResponse) {
                    sponsoredResponse = state
                    loading = false
                    adPlacer.submitResponse(state)
                }
            }
        }

        // Runs after the collector starts; with no response yet, it asks for the first page.
        requestSponsoredContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.destroy()
        maxAdapterProvider.release()
    }

    /**
     * For example, a response with endResult 20 leads to a request starting at 21 with the same
     * resultId, while with no response the request starts at 1 with a null resultId.
     */
    fun requestSponsoredContent() {
        sponsoredResponse?.let {
            val nextPage = it.endResult + 1
            val sponsoredRequest =
                com.ralvolia.feature.search.data.model.SponsoredContentRequest(
                    getContentSources(this),
                    it.resultId,
                    nextPage
                )
            loading = true
            viewModel.setSponsoredContentRequest(sponsoredRequest)
        } ?: run {
            loading = true
            viewModel.setSponsoredContentRequest(
                com.ralvolia.feature.search.data.model.SponsoredContentRequest(
                    getContentSources(this),
                    null,
                    1
                )
            )
        }
    }

    /**
     * Posts whose target is not app open their link in a Custom Tab whose URL bar hides on scroll.
     * Any exception while building or launching it is logged and shown as a toast. Unlike the
     * article screen, this list stays open after a tap.
     */
    override fun onLaunchSponsoredPost(v: View, post: SponsoredPost, index: Int) {
        getAnalytics(this).logEvent("spoco_click") { params ->
            params.putString("item_id", post.uid)
        }
        if (post.target != "app") {
            runCatching {
                val builder = CustomTabsIntent.Builder()
                    .setUrlBarHidingEnabled(true)
                applyCustomTabDefaults(builder, this@WebArticlesListActivity, "articles_list")
                builder.build()
                    .launchUrl(this@WebArticlesListActivity, Uri.parse(post.link))
            }.onFailure {
                AppLogger.error(it, "onLauncherSponsoredPost: error opening link, ${it.message}")
                showToast(this@WebArticlesListActivity, R.string.toast_an_error_occurred)
            }
        } else {
            LocationStore.launchSponsoredPost(this, post)
        }
    }
}
