/*
 * Shows search results for one query as an endlessly scrolling article list, with ads placed by a
 * wrapper around the adapter. The query comes from saved state first, then the intent, and without
 * one the screen closes. The ViewModel's responses feed the adapter, onCreate asks for the first
 * page, the scroll listener asks for later ones, and the query is saved from the ViewModel's
 * current request.
 */
package easy.launcher.news.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import ads.AdsAdapterWrapper
import articles.NewsArticleAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.SearchBinding
import decoration.SpacingItemDecoration
import logging.AppLogger
import news.ArticleListStyle
import news.SearchRequest
import res.R
import scroll.EndlessScrollListener
import util.dp

@AndroidEntryPoint
class EetNewsSearchActivity : Hilt_EetNewsSearchActivity() {
    companion object {
        /**
         * Key for the query in the launching intent, the saved state and the web search intent;
         * "query" is also the key SearchManager.QUERY uses.
         */
        const val EXTRA_QUERY = "query"
    }

    lateinit var binding: SearchBinding
    val viewModel: EetNewsSearchViewModel by viewModels()
    val adapter = NewsArticleAdapter(this)

    private val adapterWrapper: AdsAdapterWrapper by lazy {
        AdsAdapterWrapper(this@EetNewsSearchActivity, adapter)
    }

    /**
     * Calls loadArticles on the ViewModel once scrolling nears the end of the list.
     */
    val endlessOnScrollListener = EndlessScrollListener { viewModel.loadArticles() }.apply {
        visibleThreshold = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so after recreation the query stored in
        // onSaveInstanceState is used, and a null stored value falls back to the intent extra.
        val query = savedInstanceState?.getString(EXTRA_QUERY) ?: intent?.getStringExtra(EXTRA_QUERY)

        // A null or empty query leaves nothing to search, so the screen logs, finishes and returns
        // before any view is set up.
        if (query.isNullOrEmpty() ) {
            AppLogger.warn("onCreate: invalid query")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_eet_news_search)
        binding.lifecycleOwner = this
        binding.adapterWrapper = adapterWrapper

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = query

        // Hands the query over to this app's own web search
        binding.searchButton.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_WEB_SEARCH)
                    .putExtra(EXTRA_QUERY, query)
                    .setPackage(packageName)
            )
        }

        binding.recyclerView.run {
            addItemDecoration(SpacingItemDecoration(
                0, 8.dp, 0, 0,
                ArticleListStyle.SEARCH))
            addOnScrollListener(endlessOnScrollListener)
        }

        // Observing with this activity as owner stops delivery once it is destroyed.
        viewModel.response.observe(this) { response ->
            adapter.submit(response)
        }
        // Starts with page 1 and a page size of 20; later pages are requested by the scroll
        // listener.
        viewModel.requestArticles(SearchRequest(query, 20, 1))

        adapterWrapper.loadAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapterWrapper.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the ViewModel's current request, so if there is none, null is stored and the next
        // onCreate falls back to the intent.
        val args = viewModel.request.value
        outState.putString(EXTRA_QUERY, args?.query)
    }
}
