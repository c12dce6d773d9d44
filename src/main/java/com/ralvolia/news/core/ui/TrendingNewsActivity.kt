/*
 * Shows the trending news screen by inflating a data-bound layout, adding an up button to the
 * toolbar, adding two spacing decorations to the list, and sending headline taps on the bottom bar
 * to HeadlinesActivity. Trending news reaches the screen through the view model's LiveData, which
 * a TrendingNewsCallback built from this activity observes. Layout events go to a
 * TrendingNewsEventHandler created with the activity.
 */
package com.ralvolia.news.core.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import common.BaseActivity
import common.SpacingItemDecoration
import common.TrendingNewsCallback
import common.TrendingNewsEvents
import databinding.ActivityNewsTrendingBinding
import units.dpToPx
import handlers.TrendingNewsEventHandler
import resources.R

class TrendingNewsActivity : BaseActivity(), TrendingNewsEvents {

    /**
     * Obtained through viewModels, so the same instance is kept across configuration changes of
     * this activity.
     */
    private val viewModel by viewModels<TrendingNewsViewModel>()

    private var adRecyclerAdapter: MaxRecyclerAdapter? = null

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNewsTrendingBinding

    /**
     * Created at construction, before onCreate, and given to the binding once the layout is
     * inflated.
     */
    private val eventHandler = TrendingNewsEventHandler(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_trending)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // while the activity is active.
        binding.lifecycleOwner = this
        binding.eventHandler = eventHandler

        // ---------------------------------------- App Bar ---------------------------------------

        setSupportActionBar(binding.toolbar)
        // The up arrow's click arrives in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ---------------------------------------- Recycler View ---------------------------------

        val spacingMode = 16.dpToPx()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this, spacingMode))

        val spacingTop = 16.dpToPx()
        val spacingBottom = 24.dpToPx()
        val spacingStart = 16.dpToPx()
        val spacingEnd = 16.dpToPx()
        // RecyclerView applies every added decoration, so this spacing adds to the previous one.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this, spacingTop, spacingBottom, spacingStart, spacingEnd))

        // ---------------------------------------- Bottom Navigation -----------------------------

        binding.bottomNavigation.onNavigateToActivity = {
            when (it.itemId) {
                // Only the headline item navigates, and other items do nothing here.
                R.id.headline -> HeadlinesActivity.start(this)
            }
        }

        // ---------------------------------------- News ------------------------------------------

        // Subscribe the trending news.
        viewModel.trendingNews.observe(this, TrendingNewsCallback(this))

    }


    override fun onDestroy() {
        super.onDestroy()
        adRecyclerAdapter?.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Boolean from navigateUpTo becomes the handled result for the up button.
                navigateUpTo(intent)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
