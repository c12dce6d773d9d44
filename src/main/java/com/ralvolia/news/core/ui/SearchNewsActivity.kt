/*
 * Shows news search results for the query passed in the "query" intent extra, and finishes at once
 * when the extra is absent. When a query is present it becomes the title, and the data-bound
 * layout gets an AppLovin MaxRecyclerAdapter that can place native ads into the list. Spacing
 * decorations are added to the list. The activity observes the view model's results before writing
 * the query into it, which starts the search, and the adapter is destroyed in onDestroy.
 */
package com.ralvolia.news.core.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.google.android.material.color.DynamicColors
import common.LiveDataObserver
import databinding.ActivitySearchNewsBinding
import easy.launcher.news.ui.EetNewsUserViewModel
import logging.AppLogger
import news.AdRecyclerAdapterProvider
import news.ArticleObserver
import news.SearchBaseActivity
import news.SpacingDecoration
import providers.ActivityValueProvider
import res.R
import utils.dpToPx

class SearchNewsActivity : SearchBaseActivity() {

    var binding: ActivitySearchNewsBinding? = null
    val searchViewModel: SearchNewsViewModel by viewModels()
    val userViewModel: EetNewsUserViewModel by viewModels()
    val resultsLazy by lazy(ActivityValueProvider(this, 19))
    val adapter: MaxRecyclerAdapter by lazy(AdRecyclerAdapterProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DynamicColors.applyToActivityIfAvailable(this)

        val query = intent.getStringExtra("query")
        // Without a query the activity logs, finishes and returns before any layout is set, so
        // binding stays null.
        if (query == null) {
            AppLogger.log("onCreate: no query found in intent")
            finish()
            return
        }

        title = query

        val b = DataBindingUtil.setContentView<ActivitySearchNewsBinding>(this, R.layout.activity_news_search)
        b.lifecycleOwner = this
        // First access of the lazy adapter, which builds it through AdRecyclerAdapterProvider and
        // hands it to the layout binding.
        b.adapter = adapter
        setSupportActionBar(b.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val spacing = dpToPx(8)

        val recyclerView1 = b.recyclerView
        // Two SpacingDecoration instances are stacked on the same list: one takes a single 8 dp
        // value, the other 16, 24, 16 and 24 dp in the order passed.
        recyclerView1.addItemDecoration(SpacingDecoration(this, spacing))

        val horizontalSpacing = dpToPx(16)
        val verticalSpacing = dpToPx(24)

        recyclerView1.addItemDecoration(SpacingDecoration(this, horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing))

        this.binding = b

        AppLogger.log("onCreate: query=$query")

        // The observer is attached before the query is set; results is derived from query in
        // SearchNewsViewModel, so assigning the value starts the search.
        searchViewModel.results.observe(this, LiveDataObserver(ArticleObserver(this, 3), 17))
        searchViewModel.query.value = query
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> navigateUpTo(intent)
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Destroys the ad adapter with the activity; on the no-query path onCreate never touched
        // it, so this first access creates it through its provider before destroying it.
        adapter.destroy()
    }

    companion object
}
