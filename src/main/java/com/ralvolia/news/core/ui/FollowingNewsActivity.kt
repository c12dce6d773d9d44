/*
 * Shows the user's followed articles, followed sources and saved locations in one list. Click
 * events from list rows arrive through ItemListener and are forwarded to a lazily built
 * ItemHandler. The empty view opens BrowseSourcesActivity for a result. When that screen returns
 * OK with a source id, the list smooth-scrolls to that source's row. onCreate maps three LiveData
 * streams to list items and combines them pairwise into one observed stream.
 */
package com.ralvolia.news.core.ui

import a9.ItemBinding
import a9.ItemListener
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.map
import easy.launcher.news.ui.EetNewsUserViewModel
import f4.DividerDecoration
import f6.SpaceItemDecoration
import h2.TopSmoothScroller
import il.AppLogger
import o2.PreferenceLiveData
import oh.dp
import t8.R
import v3.NewsAdapter
import v8.ActivityNewsFollowingBinding
import z8.BaseNewsActivity
import z8.FollowingListener
import z8.NewsMappers
import z8.SourceItem

class FollowingNewsActivity : BaseNewsActivity(), ItemListener, FollowingListener {

    private val viewModel: EetNewsUserViewModel by viewModels()

    private val adapter = NewsAdapter(this)

    /**
     * Nullable because it is assigned only at the end of onCreate; the result callback reads it
     * through let, so it does nothing before then.
     */
    private var binding: ActivityNewsFollowingBinding? = null

    /**
     * Deferred until the first item event, so the view model is not read while the activity is
     * being constructed.
     */
    private val listenerLazy = lazy {
        ItemHandler(this, viewModel, this)
    }

    private val listener get() = listenerLazy.value

    override fun onItemClick(v: View, binding: ItemBinding, position: Int) {
        listener.onItemClick(v, binding, position)
    }

    override fun onItemLongClick(v: View, binding: ItemBinding, position: Int) {
        listener.onItemLongClick(v, binding, position)
    }

    override fun onMenuClick(v: View, binding: ItemBinding, position: Int) {
        listener.onMenuClick(v, binding, position)
    }

    override fun onShareClick(v: View, binding: ItemBinding, position: Int) {
        listener.onShareClick(v, binding, position)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // The id comes back as a String extra; if it is missing, the callback stops here.
            val sourceId = result.data?.getStringExtra("source_id") ?: return@registerForActivityResult
            binding?.let { scrollToSource(it, sourceId) }
        }
    }

    fun scrollToSource(b: ActivityNewsFollowingBinding, sourceId: String) {
        // Example: with items [article, source "a", source "b"] and id "b", the position is 2; an
        // unknown id gives -1 and returns early.
        val position = adapter.items.indexOfFirst {
            it is SourceItem && it.key == sourceId
        }
        val i = position.takeIf { it != -1 } ?: return

        val recyclerView = b.recyclerView
        val smoothScroller = TopSmoothScroller(-1, recyclerView.context)
        smoothScroller.targetPosition = i
        // Without an attached layout manager, no scroll happens.
        recyclerView.layoutManager?.also {
            it.startSmoothScroll(smoothScroller)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.info("FollowingNewsActivity.onCreate")

        val b = DataBindingUtil.setContentView<ActivityNewsFollowingBinding>(this, R.layout.activity_news_following)
        b.lifecycleOwner = this
        b.adapter = adapter

        setSupportActionBar(b.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        b.actions.removeRead.setOnClickListener { }
        b.actions.markAsRead.setOnClickListener { }
        b.actions.markAsUnread.setOnClickListener { }
        b.progressBar.visibility = View.VISIBLE

        b.recyclerView.addItemDecoration(SpaceItemDecoration(this, dp(8)))
        // Each row except the last gets a divider: with 5 items, positions 0 to 3 pass the check
        // and position 4 does not.
        b.recyclerView.addItemDecoration(
            DividerDecoration(ContextCompat.getDrawable(this, p3.R.drawable.divider_solid)!!) { position: Int ->
                position < adapter.itemCount - 1
            }
        )

        b.emptyView.setOnNavigateToActivity { source ->
            launcher.launch(Intent(this, BrowseSourcesActivity::class.java))
        }

        binding = b

        val news = viewModel.followedNewsArticlesLiveData.map(NewsMappers.articleItems)
        val sources = viewModel.followedNewsSourcesLiveData.map(NewsMappers.sourceItems)
        // Pairs the article items with the source items so that both reach a single consumer.
        val newsPlsFlow = news.combine(sources) { articles, followedSources -> articles to followedSources }
        val preferences = SettingsHelper.get(this).preferences
        // Reads the "news.saved_locations" string set from preferences, with an empty set as the
        // default, and maps it to location items.
        val locationPlsFlow = PreferenceLiveData(preferences, "news.saved_locations", emptySet<String>(), 1)
            .map(NewsMappers.locationItems)

        newsPlsFlow.combine(locationPlsFlow) { one, two -> one to two }
            .observe(this) { }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation targets the activity's own intent and reports the result as handled.
            android.R.id.home -> navigateUpTo(intent)

            else -> super.onOptionsItemSelected(item)
        }
    }

}
