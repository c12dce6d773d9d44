/*
 * Shows search results in a RecyclerView backed by the activity-scoped SearchContentViewModel.
 * onCreateView inflates and binds the layout, adds two item decorations, and installs an
 * endless-scroll listener that asks the presenter for more results. onViewCreated attaches a
 * renderer to the results LiveData and then bumps the request counter, which makes the view model
 * start a load. The presenter and banner ad controller are created lazily and released in
 * onDestroy.
 */
package com.ralvolia.feature.search.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ralvolia.feature.search.ui.main.SearchActivity
import com.ralvolia.feature.search.ui.main.SearchContentViewModel

import ads.BannerAdController

import databinding.FeatureSearchFragmentSearchContentBinding

import fragmentsupport.BaseSearchFragment
import fragmentsupport.SearchContentItemDecoration
import fragmentsupport.SearchResultsRenderer

import logging.AppLogger

import paging.EndlessScrollListener

import presenter.SearchContentPresenter

import resources.R

import utils.dpToPx

class SearchContentFragment : BaseSearchFragment() {

    private lateinit var binding: FeatureSearchFragmentSearchContentBinding
    /**
     * The instance is scoped to the hosting activity, so every fragment of that activity shares
     * the same counter and results.
     */
    private val searchViewModel: SearchContentViewModel by activityViewModels()

    private val resultsAdapter by lazy { AdapterDelegate(false) }

    private val bannerAds by lazy { BannerAdController(this) }
    private val presenter by lazy { SearchContentPresenter(requireContext(), bannerAds) }

    private lateinit var scrollListener: EndlessScrollListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host is a SearchActivity.
        val searchActivity = context as SearchActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.feature_search_fragment_search_content, container, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing child.
        var id = R.id.empty_icon
        // empty_icon only has to exist; it is not passed into the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.empty_layout
            val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (emptyLayout != null) {
                id = R.id.empty_text
                val emptyText = ViewBindings.findChildViewById<TextView>(view, id)
                if (emptyText != null) {
                    id = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                    if (progressBar != null) {
                        id = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recyclerView != null) {
                            // The binding needs the layout root to be a FrameLayout.
                            val root = view as FrameLayout
                            val contentBinding = FeatureSearchFragmentSearchContentBinding(
                                root, emptyLayout, emptyText, progressBar, recyclerView
                            )

                            recyclerView.run {
                                addItemDecoration(SearchContentItemDecoration(this@SearchContentFragment, dpToPx(16), dpToPx(8)))
                                addItemDecoration(
                                    SearchContentItemDecoration(
                                        this@SearchContentFragment, dpToPx(24), dpToPx(16), dpToPx(24), dpToPx(16)
                                    )
                                )
                                // The listener is kept in a field, and each time it fires the
                                // presenter loads more results.
                                scrollListener = EndlessScrollListener { presenter.loadMoreResults() }.also {
                                    addOnScrollListener(it)
                                }
                            }
                            emptyLayout.setOnClickListener { presenter.browse() }
                            binding = contentBinding
                            return root
                        }
                    }
                }
            }
        }
        // This is reached only when a required child is missing. For example, if the icon, empty
        // layout and text are found but the progress bar is not, id is R.id.progress_bar here.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both properties are lazy, so if neither was touched earlier, these calls create them
        // just before releasing them.
        presenter.destroy()
        bannerAds.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log("onViewCreated: ")
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, while the
        // view model itself lives on with the activity.
        searchViewModel.results.observe(viewLifecycleOwner, Observer(SearchResultsRenderer(this)))
        // Every new view bumps the counter, so results reload each time the view is recreated,
        // until maxRequests is reached and the call returns false.
        searchViewModel.tryIncrementRequestCount()
    }

}
