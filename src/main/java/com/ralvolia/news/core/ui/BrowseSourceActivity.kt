/*
 * Shows the articles of one news source as a list, loading more pages as the user scrolls. The
 * launching intent must carry a source id; without it the screen closes before any layout is set.
 * onCreate requests page 1, and the scroll listener asks for each later page with 25 articles per
 * request. The list is a news adapter wrapped in an ad-placing adapter, which is destroyed
 * together with the activity.
 */
package com.ralvolia.news.core.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.google.android.material.color.DynamicColors
import e4.EndlessScrollListener
import easy.launcher.news.ui.EetNewsSourceViewModel
import easy.launcher.news.ui.EetNewsUserViewModel
import il.AppLogger
import jf.SourceRequest
import oh.dp
import t8.R
import v3.NewsAdapter
import v8.ActivityNewsSourceBinding
import z8.BaseActivity
import z8.SpacingItemDecoration

class BrowseSourceActivity : BaseActivity() {

    private val sourceViewModel: EetNewsSourceViewModel by viewModels()

    private val userViewModel: EetNewsUserViewModel by viewModels()

    private val headerLazy = lazy {
        NewsAdapter(this)
    }

    private val adapterLazy = lazy {
        // Wraps the news adapter so that ads are placed among its rows; it is created lazily on
        // first use in onCreate.
        MaxRecyclerAdapter(MaxAdPlacerSettings("YOUR_AD_UNIT_ID"), header, this)
    }

    private val adapter get() = adapterLazy.value

    /**
     * Tracks the last page requested; it starts at 1 to match the request in onCreate, so the
     * first load-more asks for page 2.
     */
    private var currentPage = 1

    /**
     * Each load-more request asks for the page after the last one requested.
     */
    private val scrollListener = EndlessScrollListener {
        currentPage++
        sourceViewModel.requestArticles(SourceRequest(intent.getIntExtra("source_id", -1), 25, currentPage))
    }

    private lateinit var binding: ActivityNewsSourceBinding

    private val header get() = headerLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DynamicColors.applyToActivityIfAvailable(this)

        // -1 stands for "missing": a null intent and an absent extra both end here, and the
        // activity finishes without inflating anything.
        val sourceId = intent?.getIntExtra("source_id", -1) ?: -1
        if (sourceId == -1) {
            AppLogger.warn("onCreate: source id not found")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_source)
        binding.lifecycleOwner = this
        binding.adapter = adapter

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        intent?.getStringExtra("title")?.let {
            // A title such as "World - Daily" becomes title "World" and subtitle "Daily"; with no
            // separator, getOrNull(1) leaves the subtitle null.
            val titles = it.split(" - ")
            supportActionBar?.title = titles.getOrNull(0)
            supportActionBar?.subtitle = titles.getOrNull(1)
        }

        val decoration = SpacingItemDecoration(this, dp(8))
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                this,
                dp(16),
                dp(24),
                dp(16),
                dp(24)
            )
        )
        binding.recyclerView.addOnScrollListener(scrollListener)

        sourceViewModel.response.observe(this@BrowseSourceActivity) {}

        sourceViewModel.requestArticles(SourceRequest(sourceId, 25, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad-placing adapter when the screen goes away.
        adapter.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation uses the activity's own intent as its target, and navigateUpTo's
            // Boolean is returned as the handled flag.
            android.R.id.home -> navigateUpTo(intent)

            else -> super.onOptionsItemSelected(item)
        }
    }

}
