/*
 * Hosts the news home screen. onCreate inflates the data-bound layout and sets up the toolbar, a
 * ViewPager2 of pages and a bottom navigation bar. It then stores the binding and starts observing
 * the list view model's initial request. onResume applies the scroll-hiding preference to the
 * bottom bar, and onPostResume opens any article link passed in the launching intent. The search
 * box lives in the options menu, and its listeners are attached in onPrepareOptionsMenu;
 * handleSearchQuery starts either a reset or a search in a lifecycle coroutine.
 */
package com.ralvolia.news.core.ui

import android.content.Intent
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import articles.ArticleOpener
import com.ralvolia.core.network.search.vm.GoogleSearchViewModel
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import common.LiveDataObserver
import databinding.ActivityNewsMainBinding
import easy.launcher.news.ui.EetNewsListViewModel
import kotlinx.coroutines.launch
import news.ArticleObserver
import news.BackPressedHandler
import news.InitialRequestObserver
import news.NewsBaseActivity
import news.NewsPageChangeCallback
import news.QueryTextListener
import news.SearchExpandListener
import news.SuggestionListener
import pager.NewsPageTransformer
import providers.ActivityValueProvider
import res.R
import suggestions.SuggestionsAdapter
import utils.dpToPx

class NewsMainActivity : NewsBaseActivity() {

    /**
     * Stays null until onCreate has finished the setup, and the lifecycle methods below read it
     * through safe calls.
     */
    var binding: ActivityNewsMainBinding? = null
    var isReady: Boolean = false
    val newsListViewModel: EetNewsListViewModel by viewModels()
    val googleSearchViewModel: GoogleSearchViewModel by viewModels()

    var searchMenuItem: MenuItem? = null
    var searchView: SearchView? = null
    /**
     * Built on first access, which is when onPrepareOptionsMenu hands it to the SearchView, so
     * every later menu preparation reuses the same instance.
     */
    val searchSuggestionsAdapter: SuggestionsAdapter by lazy(ActivityValueProvider(this, 18))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added before the layout is set; the dispatcher tries the most recently added enabled
        // callback first, so callbacks registered later take precedence over this one.
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressedHandler(this))

        val activityBinding = DataBindingUtil.setContentView<ActivityNewsMainBinding>(this, R.layout.activity_news_main)
        activityBinding.lifecycleOwner = this
        setSupportActionBar(activityBinding.toolbar)

        val icon = applicationInfo.loadIcon(packageManager)
        // Only an adaptive launcher icon takes this branch: its foreground layer replaces the up
        // arrow and the title is hidden, while with any other icon type the default toolbar stays.
        if (icon is AdaptiveIconDrawable) {
            // The value is negative, so the horizontal insets below widen the drawable and the
            // vertical ones shrink it; for example, if dpToPx(8) returns 24, the insets are left
            // -24, top 24, right -24, bottom 24.
            val toolbarInset = -dpToPx(8)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(
                InsetDrawable(icon.foreground, toolbarInset, -toolbarInset, toolbarInset, -toolbarInset)
            )
        }

        // Quadruple the touch slop of the RecyclerView inside ViewPager2 through reflection
        val viewPager = activityBinding.viewPager
        // A larger slop makes a drag travel farther before the pager's RecyclerView treats it as a
        // scroll, so a slop of 8 px becomes 32 px. getDeclaredField throws NoSuchFieldException if
        // these private field names are absent, so they must match the ViewPager2 and RecyclerView
        // library versions in use.
        val viewPagerMRecyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        viewPagerMRecyclerView.isAccessible = true
        val viewPagerRecyclerView = viewPagerMRecyclerView.get(viewPager) as RecyclerView
        val viewPagerRecyclerViewMTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        viewPagerRecyclerViewMTouchSlop.isAccessible = true
        val mTouchSlop = viewPagerRecyclerViewMTouchSlop.get(viewPagerRecyclerView) as Int
        viewPagerRecyclerViewMTouchSlop.set(viewPagerRecyclerView, mTouchSlop * 4)

        viewPager.setPageTransformer(NewsPageTransformer())
        viewPager.registerOnPageChangeCallback(NewsPageChangeCallback(activityBinding))

        activityBinding.bottomNavigation.setOnItemReselectedListener(androidx.navigation.ui.c(8, this, activityBinding))
        activityBinding.bottomNavigation.onNavigateToActivity = ArticleObserver(this, 2)
        // Assigned only after all the setup above, so binding is non-null only once the layout is
        // fully configured.
        this.binding = activityBinding

        newsListViewModel.initialRequest.observe(this, LiveDataObserver(InitialRequestObserver(this), 16))
    }

    override fun onPostResume() {
        super.onPostResume()

        // The extra is removed before opening, so later resumes, such as returning from the opened
        // article, do not open it again; an empty link is consumed but ignored.
        intent.getStringExtra("article_link")?.let {
            intent.removeExtra("article_link")
            it.takeIf { value -> value.isNotEmpty() }?.let { link -> ArticleOpener.open(this, link) }
        }
    }

    override fun onResume() {
        super.onResume()

        binding?.bottomNavigation?.let {
            // The cast requires the bottom bar's parent to be a CoordinatorLayout, because params
            // of any other type throw ClassCastException here.
            val lp = it.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = lp.behavior
            @Suppress("UNCHECKED_CAST")
            val hideBehavior = behavior as? HideBottomViewOnScrollBehavior<View>

            // Read on every resume, so a change made on the settings screen applies on return; the
            // second argument makes auto-hide default to true.
            val shouldAutoHide: Boolean = kotlin.jvm.internal.p_2.k(this).getBoolean("news_pref_scroll_navigation", true)

            // Only two cases change anything: install the behavior when enabled and missing, or
            // remove it when disabled and present; the other two leave the params as they are.
            if (shouldAutoHide && hideBehavior == null) {
                lp.behavior = HideBottomViewOnScrollBehavior<View>()

            } else if (!shouldAutoHide && hideBehavior != null) {
                // Brings the bar back into view without animation before the behavior is removed,
                // so it is not left off screen.
                hideBehavior.slideUp(it, false)
                lp.behavior = null
            }

            // Reassigning the params makes the view request a new layout, so the behavior change
            // takes effect.
            it.layoutParams = lp
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_news_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs on every menu preparation, so the item and view are looked up again and the
        // listeners reattached each time the menu is invalidated.
        searchMenuItem = menu?.findItem(R.id.item_search)

        searchMenuItem?.setOnActionExpandListener(SearchExpandListener(this, 0))

        searchView = searchMenuItem?.actionView as? SearchView

        // Widens the suggestion dropdown of the SearchView's inner text field.
        searchView?.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.apply {
            dropDownWidth = -1    // FILL_PARENT
            threshold = 0
        }

        searchView?.setOnSuggestionListener(SuggestionListener(this))

        searchView?.setOnQueryTextListener(QueryTextListener(this))
        searchView?.suggestionsAdapter = searchSuggestionsAdapter

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the settings item is handled here and reports true; every other id goes to the
            // superclass and returns its result.
            R.id.item_settings -> startActivity(Intent(this, NewsSettingsActivity::class.java))

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    companion object {

        /**
         * A null or empty query resets the search and anything else runs it; both coroutines use
         * the activity's lifecycleScope, so they are cancelled when it is destroyed.
         */
        fun handleSearchQuery(activity: NewsMainActivity, query: String?) {
            if (query.isNullOrEmpty()) {
                activity.lifecycleScope.launch { resetSearch(activity) }
            } else {
                activity.lifecycleScope.launch { runSearch(activity, query) }
            }
        }
    }
}
