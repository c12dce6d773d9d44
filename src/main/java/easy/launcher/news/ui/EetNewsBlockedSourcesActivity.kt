/*
 * Lists the user's blocked news sources and lets the user unblock one. The items come from
 * userViewModel.blockedNewsSourcesLiveData, which is observed with this activity as owner and
 * submitted to a NewsListAdapter for which this activity is also the click listener. Tapping a
 * source opens a confirmation dialog, and confirming calls unblockNewsSource in a main-thread
 * coroutine. The activity never edits the list itself, so updates show up only through the
 * observed LiveData.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingItemDecoration
import dimens.toPixels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import newsadapter.NewsListAdapter
import newsbinding.BlockedSourcesBinding
import newslist.NewsSourceListener
import newsmodel.SourceItem
import newsres.R
import newsui.ArticleListStyle
import newsui.unblockNewsSource

@AndroidEntryPoint
class EetNewsBlockedSourcesActivity : Hilt_EetNewsBlockedSourcesActivity(), NewsSourceListener {

    lateinit var binding: BlockedSourcesBinding
    private val sourcesViewModel: EetNewsSourcesViewModel by viewModels()
    val userViewModel: EetNewsUserViewModel by viewModels()

    /**
     * Created with the activity as its listener; the same instance is bound in onCreate and filled
     * by the observer.
     */
    val adapter = NewsListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_eet_news_blocked_sources)
        binding.apply {
            lifecycleOwner = this@EetNewsBlockedSourcesActivity
            adapter = this@EetNewsBlockedSourcesActivity.adapter
            setSupportActionBar(toolbar)
            // Shows the back button on the top left
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Eight dp converted to pixels is the only non-zero spacing value, applied in LIST
            // style.
            sourcesList.addItemDecoration(SpacingItemDecoration(0, 8.toPixels(), 0, 0, ArticleListStyle.LIST))
        }

        // Each emission replaces the adapter's items in full.
        userViewModel.blockedNewsSourcesLiveData.observe(this) { adapter.submitItems(it) }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation uses the intent that launched this activity.
            return navigateUpTo(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewsSourceClicked(view: View, newsSource: SourceItem, pos: Int) {
        MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.news_dialog_title_unblock_source, newsSource.name))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Runs only after OK; Cancel dismisses the dialog without any change.
                        unblockNewsSource(this@EetNewsBlockedSourcesActivity, newsSource)
                    }
                }
                .create()
                .show()
    }

    companion object

}
