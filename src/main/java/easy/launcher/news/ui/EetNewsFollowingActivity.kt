/*
 * Shows the articles the user follows, with ads placed between them. The list view receives an
 * AdsAdapterWrapper built lazily by AdsWrapperInitializer, while the plain NewsListAdapter holds
 * the followed items. Positions passed to unfollow callbacks are in wrapper coordinates and are
 * mapped back through adPlacer. loadFollowedArticles starts in a coroutine on create.
 * showSuccessState and showErrorState then swap the loading view for the list, an empty view or an
 * error view. Ads load after the binding is set up, and the wrapper is destroyed together with the
 * activity.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingItemDecoration
import dimens.toPixels
import feed.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import newsadapter.NewsListAdapter
import newsads.AdsAdapterWrapper
import newsbinding.FollowingBinding
import newslist.FollowedItem
import newsmodel.Article
import newsres.R
import newsui.AdsWrapperInitializer
import newsui.ArticleListStyle
import newsui.UndoFollowAction
import newsui.loadFollowedArticles
import uikit.showSnackbar

@AndroidEntryPoint
class EetNewsFollowingActivity : Hilt_EetNewsFollowingActivity() {

    private val adapterWrapper: AdsAdapterWrapper by lazy(AdsWrapperInitializer(this))

    /**
     * Nullable, and every access uses ?., so calls made before onCreate sets it do nothing.
     */
    private var binding: FollowingBinding? = null

    val userViewModel: EetNewsUserViewModel by viewModels()

    /**
     * The binding receives adapterWrapper rather than this adapter, but items are submitted to and
     * removed from this one.
     */
    val adapter = NewsListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_eet_news_following)
        binding?.apply {
            lifecycleOwner = this@EetNewsFollowingActivity
            adapter = this@EetNewsFollowingActivity.adapterWrapper
            setSupportActionBar(toolbar)
            // Shows the back button on the top left
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            sourcesList.addItemDecoration(SpacingItemDecoration(0, 8.toPixels(), 0, 0, ArticleListStyle.FOLLOWED))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            loadFollowedArticles(this@EetNewsFollowingActivity)
        }

        adapterWrapper.loadAds()

    }


    override fun onDestroy() {
        super.onDestroy()
        adapterWrapper.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            return navigateUpTo(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the loading view and turns the empty view into an error message with an error icon.
     */
    fun showErrorState() {
        binding?.loadingView?.visibility = View.GONE
        binding?.emptyView?.apply {
            icon = ContextCompat.getDrawable(this@EetNewsFollowingActivity,
                    R.drawable.ic_baseline_running_with_errors_24)
            text = getString(R.string.toast_an_error_occurred)
            visibility = View.VISIBLE
        }
    }

    fun showSuccessState(items: List<FollowedItem>) {
        binding?.loadingView?.visibility = View.GONE
        binding?.emptyView?.apply {
            // The empty view shows only for an empty list, and the items are submitted either way.
            visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        adapter.submitItems(items)
    }

    override fun onArticleUnfollowed(article: Article, pos: Int) {
        // pos comes from the wrapper, so it is mapped to this adapter's index first; the bounds
        // check skips the removal when the mapped value is negative or past the end of the list.
        val originalPos = adapterWrapper.adPlacer.getOriginalPosition(pos)
        if (originalPos >= 0 && originalPos < adapter.items.size) {
            // Remove the item from the dataset
            val followed = adapter.items.removeAt(originalPos) as FeedItem
            // Notify the item removed by position
            // to perform recycler view delete ItemAnimator animation
            adapter.notifyItemRemoved(originalPos)
            with(findViewById<View>(android.R.id.content)) {
                // The undo action receives the original index, the removed item and the article.
                showSnackbar(this, getString(R.string.news_snack_unfollowed_article),
                        action = UndoFollowAction(this@EetNewsFollowingActivity, originalPos, followed,
                                article))
            }
        }
        // Checked even when nothing was removed, so an already empty list also switches to the
        // followed-articles empty text.
        if (adapter.items.size == 0) {
            binding?.emptyView?.text = getString(R.string.news_empty_text_followed_articles)
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }

    companion object

}
