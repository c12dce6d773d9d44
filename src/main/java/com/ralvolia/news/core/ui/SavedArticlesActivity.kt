/*
 * Lists the user's saved articles in a RecyclerView. onCreate binds the lazily built adapter into
 * the layout, adds a vertical divider and swipe handling through ItemTouchHelper, stores the
 * binding and registers an adapter data observer. It then launches loadSavedArticles in the
 * lifecycle scope. The binding is assigned before the observer and the loader are set up, so it is
 * non-null by the time either can run. updateEmptyState sets the empty-state view's icon and
 * message from resource ids.
 */
package com.ralvolia.news.core.ui

import adapters.SavedArticlesAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import databinding.ActivityNewsSavedBinding
import easy.launcher.news.ui.EetNewsUserViewModel
import kotlinx.coroutines.launch
import news.AdapterObserver
import news.SavedArticlesInitializer
import news.SavedBaseActivity
import news.SwipeCallback
import res.R

class SavedArticlesActivity : SavedBaseActivity() {

    var binding: ActivityNewsSavedBinding? = null
    val userViewModel: EetNewsUserViewModel by viewModels()

    /**
     * Both lazy values come from SavedArticlesInitializer, told apart by its second argument, and
     * each is built only on first access.
     */
    val emptyTextView by lazy(SavedArticlesInitializer(this, 1))

    val adapter: SavedArticlesAdapter by lazy(SavedArticlesInitializer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b = DataBindingUtil.setContentView<ActivityNewsSavedBinding>(this, R.layout.activity_news_saved)
        b.lifecycleOwner = this
        // This is the adapter's first access, so it is created here and handed to the layout
        // binding.
        b.adapter = adapter
        setSupportActionBar(b.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val divider = DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)

        val recyclerView = b.recyclerView
        recyclerView.addItemDecoration(divider)

        // SwipeCallback, given this activity, handles swipe gestures on the list rows.
        ItemTouchHelper(SwipeCallback(this)).attachToRecyclerView(recyclerView)

        this.binding = b

        adapter.registerAdapterDataObserver(AdapterObserver(this))

        // Loading starts last, after the adapter and its observer are in place, and the coroutine
        // is cancelled with the activity's lifecycle.
        lifecycleScope.launch(zj.o0_2.c_3) { loadSavedArticles(this@SavedArticlesActivity) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            navigateUpTo(intent)
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val DEFAULT_POSITION = 0

        // Shows the given icon and message in the empty-state view
        fun updateEmptyState(activity: SavedArticlesActivity, icon: Int, text: Int) {
            // Both lines use safe calls, so nothing changes before onCreate stores the binding;
            // icon and text are drawable and string resource ids.
            activity.binding?.emptyTextView?.setIcon(ContextCompat.getDrawable(activity, icon))
            activity.binding?.emptyTextView?.text = activity.getString(text)
        }
    }
}
