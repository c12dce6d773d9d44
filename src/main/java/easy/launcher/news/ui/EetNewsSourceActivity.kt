/*
 * Shows the articles of one news source as an endlessly scrolling list with ads placed by a
 * wrapper around the adapter, keyed by a numeric source id. The id comes from saved state or the
 * intent, and -1 marks it as missing and closes the screen. The first page is requested in
 * onCreate, later ones when scrolling nears the end, and the id is saved from the ViewModel's
 * current request.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import ads.AdsAdapterWrapper
import articles.NewsArticleAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.SourceBinding
import decoration.SpacingItemDecoration
import logging.AppLogger
import news.ArticleListStyle
import news.SourceRequest
import res.R
import scroll.EndlessScrollListener
import util.dp

@AndroidEntryPoint
class EetNewsSourceActivity : Hilt_EetNewsSourceActivity() {
    companion object {
        const val EXTRA_SOURCE_ID = "source_id"
    }

    lateinit var binding: SourceBinding
    val viewModel: EetNewsSourceViewModel by viewModels()
    val adapter = NewsArticleAdapter(this)

    private val adapterWrapper: AdsAdapterWrapper by lazy {
        AdsAdapterWrapper(this@EetNewsSourceActivity, adapter)
    }

    val endlessOnScrollListener = EndlessScrollListener { viewModel.loadArticles() }.apply {
        visibleThreshold = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntExtra returns -1 when the intent lacks the extra, which the check below treats as
        // invalid.
        val sourceId = savedInstanceState?.getInt(EXTRA_SOURCE_ID)
            ?: intent?.getIntExtra(EXTRA_SOURCE_ID, -1)

        // Null means there was no intent; -1 means no id was passed or no request was current when
        // state was saved.
        if (sourceId == null || sourceId == -1) {
            AppLogger.warn("onCreate: invalid sourceId")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_eet_news_source)
        binding.lifecycleOwner = this
        binding.adapterWrapper = adapterWrapper

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.run {
            addItemDecoration(SpacingItemDecoration(
                0, 8.dp, 0, 0,
                ArticleListStyle.SOURCE))
            addOnScrollListener(endlessOnScrollListener)
        }

        viewModel.response.observe(this) { response ->
            adapter.submit(response)
        }
        // Source id, page size 20, page 1, in the same field order the ViewModel's copy uses.
        viewModel.requestArticles(SourceRequest(sourceId, 20, 1))

        adapterWrapper.loadAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapterWrapper.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Navigates up with the launching intent rather than only finishing, unlike the search
            // screen.
            navigateUpTo(intent)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val args = viewModel.request.value
        // With no current request, -1 is stored, so a screen recreated from this state finishes in
        // onCreate.
        outState.putInt(EXTRA_SOURCE_ID, args?.sourceId ?: -1)
    }
}
