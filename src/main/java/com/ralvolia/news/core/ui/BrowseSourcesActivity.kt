/*
 * Lists every news source in a divided list with a fast scroller, and requests the sources once
 * when the screen is created. Item actions go through a SourceHandler that is bound into the
 * layout and owned by this activity. The whole catalogue is asked for in a single request, so no
 * paging follows.
 */
package com.ralvolia.news.core.ui

import a9.SourcesListener
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import easy.launcher.news.ui.EetNewsSourcesViewModel
import easy.launcher.news.ui.EetNewsUserViewModel
import jf.SourcesRequest
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import t8.R
import v8.ActivityNewsSourcesBinding
import z8.BaseSourcesActivity
import z8.SectionProvider
import z8.SourceHandler

class BrowseSourcesActivity : BaseSourcesActivity(), SourcesListener {

    private val sourceViewModel: EetNewsSourcesViewModel by viewModels()

    private val userViewModel: EetNewsUserViewModel by viewModels()

    /**
     * Created during construction with this activity as its argument; the same instance is later
     * given to the layout binding.
     */
    private val sourceHandler = SourceHandler(this)

    private lateinit var binding: ActivityNewsSourcesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_sources)
        binding.lifecycleOwner = this
        binding.handler = sourceHandler

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.chipGroup.setOnCheckedStateChangeListener { _, _ -> }

        // Draws a divider line between rows of the vertical list.
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)

        // Material 2 styled fast scroller whose scrollbar never auto-hides
        FastScrollerBuilder(binding.recyclerView)
            .setPopupTextProvider(SectionProvider(this))
            .useMd2Style()
            .disableScrollbarAutoHide()
            .build()

        sourceViewModel.response.observe(this@BrowseSourcesActivity) {}
        // Int.MAX_VALUE as the page size with page 1 asks for all sources in one request.
        sourceViewModel.requestArticles(SourcesRequest(Int.MAX_VALUE, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation targets the activity's own intent and reports the result as handled.
            android.R.id.home -> navigateUpTo(intent)

            else -> super.onOptionsItemSelected(item)
        }
    }

}
