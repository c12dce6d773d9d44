/*
 * Shows a scrollable list of news articles for one category, with a side drawer for picking the
 * category and a toolbar search with suggestions. When the view model's categories arrive,
 * updateNavigationView builds the drawer entries and picks the starting category. It then calls
 * onCategorySelected, which clears the list, shows the progress bar and asks the view model for
 * that category's articles. Each response observed from the view model hides the progress bar and
 * is handed to the article adapter, which is shown through an ads wrapper. Typing in the search
 * box loads source matches or trending suggestions, and a submitted or clicked query opens the
 * search screen. The current request's category id is saved and restored across recreation.
 */
package easy.launcher.news.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.deeplinkdispatch.DeepLink
import com.ralvolia.core.theme.ThemeAttrs
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import adapters.ArticleAdapter
import adapters.CategoryItem
import adapters.DividerItem
import adapters.FollowingItem
import adapters.NavigationAdapter
import adapters.NavigationEntry
import adapters.NavigationItemListener
import adapters.SearchSuggestionsAdapter
import ads.AdsAdapterWrapper
import databinding.EetNewsListBinding
import decoration.SwipeHintDecoration
import exitdialog.ExitDialog
import kotlinx.coroutines.launch
import model.NewsCategory
import newslist.ArticlePagerSnapHelper
import newslist.ArticleRequest
import news.R
import oh.g0_2
import scrolling.EndlessScrollListener
import spacing.SpacingItemDecoration
import zj.f0_2
import androidx.appcompat.R as AppCompatR
import core.R as CoreR

/**
 * Each template must end with its {category} and {url} segments for the path-segment lookup
 * in onCreate to read them.
 */
@DeepLink("http://www.news.example/features/news/{category}/{url}", "newsapp://features/news/{category}/{url}")
class EetNewsListActivity : Hilt_EetNewsListActivity(), NavigationItemListener {

    val viewModel: EetNewsListViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    val navigationAdapter = NavigationAdapter(this)
    val adapter = ArticleAdapter(this)
    /**
     * Lazy so that it wraps the already-built article adapter; the binding is given this wrapper
     * rather than the bare adapter.
     */
    val adapterWrapper: AdsAdapterWrapper by lazy {
        AdsAdapterWrapper(
            this,
            adapter,
        )
    }
    /**
     * The scroll callback reloads ads through the wrapper. isLoading is set true when a category
     * request starts and back to false when a response arrives.
     */
    val endlessOnScrollListener = EndlessScrollListener({ adapterWrapper.reloadAds(true) }).apply { visibleThreshold = 2 }
    val searchSuggestionsAdapter: SearchSuggestionsAdapter by lazy { SearchSuggestionsAdapter(this) }

    /**
     * Assigned only near the end of onCreate; listeners set up earlier use the local binding
     * instead of this field.
     */
    lateinit var binding: EetNewsListBinding

    var searchItem: MenuItem? = null

    var searchView: SearchView? = null
    private var searchTextView: SearchView.SearchAutoComplete? = null

    private lateinit var exitDialog: ExitDialog

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For a deep link, the host is logged as item_category and the second-to-last path segment
        // as item_id. For example, a path of /features/news/sports/abc has segments [features,
        // news, sports, abc], so index 4 - 2 = 2 gives "sports".
        if (intent?.getBooleanExtra("is_deep_link_flag", false) == true) {
            val uri = intent?.data
            val host = uri?.host
            val category = uri?.pathSegments?.let { it.getOrNull(it.size - 2) }

            f0_2.n(this).logEvent(
                "feature_push_clicked",
                mapOf(
                    "uri" to intent?.data.toString(),
                    "item_category" to (host ?: ""),
                    "item_id" to (category ?: ""),
                ),
            )
        }

        exitDialog = ExitDialog(this, getString(R.string.native_headline_news), CoreR.string.eet_app_exit_ad_title)

        // Restored state takes precedence over the launching intent. A value of -1 means no
        // choice, and updateNavigationView then falls back to the first category.
        val initialCategoryId = if (savedInstanceState != null) {
            savedInstanceState.getInt(EXTRA_CATEGORY_ID, -1)
        } else {
            intent?.getIntExtra(EXTRA_CATEGORY_ID, -1) ?: -1
        }

        // Read only from the intent and never saved, and it is passed with every response to the
        // adapter.
        val initialArticleId = intent?.getIntExtra(EXTRA_ARTICLE_ID, -1) ?: -1

        val binding: EetNewsListBinding = DataBindingUtil.setContentView(this, R.layout.activity_eet_news_list)
        binding.lifecycleOwner = this

        binding.navigationAdapter = navigationAdapter
        binding.adapterWrapper = adapterWrapper

        // Only intercepts back presses while the drawer is open (see the drawer listener below).
        val backPress = onBackPressedDispatcher.addCallback {
            binding.drawerLayout.closeDrawers()
        }
        // The drawer starts closed, so back presses go to the default handling until
        // onDrawerOpened enables this callback.
        backPress.isEnabled = false

        setSupportActionBar(binding.toolbarNews)

        val drawerLayout = binding.drawerLayout

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The toggle is created and its arrow drawable used as the home indicator only when an
        // action bar exists; syncState aligns the indicator with the drawer's current state.
        if (supportActionBar != null) {
            val actionBarDrawerToggle =
                ActionBarDrawerToggle(
                    this,
                    drawerLayout,
                    binding.toolbarNews,
                    R.string.activity_title_news,
                    R.string.activity_title_news,
                )
            actionBarDrawerToggle.syncState()

            drawerLayout.addDrawerListener(actionBarDrawerToggle)
            supportActionBar!!.setHomeAsUpIndicator(actionBarDrawerToggle.drawerArrowDrawable)
        }

        drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {
                    backPress.isEnabled = true
                }

                override fun onDrawerClosed(drawerView: View) {
                    backPress.isEnabled = false
                }

                override fun onDrawerStateChanged(newState: Int) {}
            },
        )

        // Only the right-hand corners are rounded, so the drawer list's background has a square
        // left edge.
        val shapeDrawable = MaterialShapeDrawable()
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.eet_news_shape_corner_radius).toFloat()
        shapeDrawable.fillColor = ColorStateList.valueOf(ThemeAttrs.getColorSurface(this))
        shapeDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .build()
        binding.recyclerViewNav.background = shapeDrawable

        binding.settingsButton.setOnClickListener {
            // Closing is posted to the drawer's queue and runs after this handler returns, while
            // the settings screen is started right away.
            drawerLayout.post { drawerLayout.closeDrawers() }
            startActivity(Intent(this, EetNewsSettingsActivity::class.java))
        }

        val swipeHintDecoration = SwipeHintDecoration(this, getString(R.string.news_swipe_to_browse))
        binding.recyclerView.addItemDecoration(swipeHintDecoration)

        val spacing = g0_2.n0(8)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing, spacing))
        binding.recyclerView.addOnScrollListener(endlessOnScrollListener)
        attachPagerSnapHelper(binding.recyclerView, adapter)
        this.binding = binding

        // Every response, including later pages, hides the progress bar, clears the loading flag
        // and passes initialArticleId to the adapter again.
        viewModel.response.observe(this) { response ->
            this.binding.progressBar.visibility = View.GONE
            endlessOnScrollListener.isLoading = false
            adapter.submitResponse(response, initialArticleId)
        }

        // Each emission rebuilds the drawer and, through onCategorySelected, issues a new article
        // request.
        viewModel.categories.observe(this) { categories ->
            updateNavigationView(categories, initialCategoryId)
        }

        adapterWrapper.loadAds()
    }

    private fun attachPagerSnapHelper(recycler: RecyclerView, adapter: ArticleAdapter) {
        val snapHelper = ArticlePagerSnapHelper(adapter, this)
        snapHelper.attachToRecyclerView(recycler)
    }

    /**
     * Swapping in a null cursor empties the suggestion list. Returns true so it can serve directly
     * as a listener result.
     */
    fun clearSearchSuggestions(): Boolean {
        searchSuggestionsAdapter.swapCursor(null)
        return true
    }

    // Falls back to the generic news icon when no category-specific drawable exists.
    @SuppressLint("DiscouragedApi")
    private fun getCategoryIcon(label: String): Drawable {
        // The resource name is built from the slug, so "top-stories" looks up
        // "ic_news_cat_top_stories_24". getIdentifier returns 0 when no such drawable exists.
        val identifier = resources.getIdentifier(
            "ic_news_cat_" + label.replace('-', '_') + "_24",
            "drawable",
            packageName,
        )
        // Throws if getDrawable returns null for the chosen id.
        return checkNotNull(
            ContextCompat.getDrawable(
                this,
                if (identifier == 0) R.drawable.ic_launcher_feature_news_foreground else identifier,
            ),
        )
    }

    /**
     * A null or empty query shows trending suggestions, and anything else searches sources. It
     * always returns true, so the SearchView treats the change as handled.
     */
    fun loadSearchSuggestions(query: String?): Boolean {
        if (!query.isNullOrEmpty()) {
            loadSourceSuggestions(query)
        } else {
            loadTrendingSearchSuggestions()
        }
        return true
    }

    private fun loadSourceSuggestions(query: String) {
        // Runs in the activity's lifecycle scope because searchSources suspends; the adapter is
        // updated when the search returns.
        lifecycleScope.launch {
            searchSuggestionsAdapter.setSources(viewModel.searchSources(query))
        }
    }

    private fun loadTrendingSearchSuggestions() {
        lifecycleScope.launch {
            searchSuggestionsAdapter.showTrending()
        }
    }

    /**
     * Clearing the items and notifying before the request keeps the previous category's articles
     * off screen while the progress bar shows.
     */
    private fun onCategorySelected(category: NewsCategory) {
        supportActionBar?.title = category.name
        endlessOnScrollListener.isLoading = true
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        binding.progressBar.visibility = View.VISIBLE
        // Only the category id is given; perPage and page take ArticleRequest's defaults.
        viewModel.requestArticles(ArticleRequest(category.id))
    }

    fun onSubmitSearchQuery(query: String) {
        f0_2.n(this).logEvent("news_search_submit", emptyMap())
        // The search screen reads the text from the "query" extra.
        startActivity(Intent(this, EetNewsSearchActivity::class.java).putExtra("query", query))
    }

    fun updateNavigationView(categories: List<NewsCategory>, selectedCategoryId: Int) {
        // An id not in the list, such as -1, selects the first category. An empty list makes
        // first() throw.
        val category = categories.find { it.id == selectedCategoryId } ?: categories.first()
        // Top stories, if present, is pinned first, followed by the Following entry and a divider,
        // then all other categories in their given order. For example, [world, top-stories, tech]
        // becomes [top-stories, Following, divider, world, tech], so choosing tech highlights
        // position 4.
        val topStories = categories.find { it.slug == "top-stories" }

        val topList = ArrayList<NavigationEntry>().apply {
            if (topStories != null) {
                this.add(CategoryItem(topStories, getCategoryIcon(topStories.slug), topStories.name))
            }
            add(FollowingItem())
            add(DividerItem())
        }

        val otherCategories = categories.filter { it != topStories }
        val bottomList = otherCategories.map {
            CategoryItem(it, getCategoryIcon(it.slug), it.name)
        }

        val newList = topList + bottomList

        this.navigationAdapter.submitList(newList)

        // Highlights the chosen category's row in the drawer; if no matching CategoryItem is
        // found, the previous selection is left as is.
        newList.find {
            it is CategoryItem && it.category.id == category.id
        }?.let {
            val position = newList.indexOf(it)
            this.navigationAdapter.selectedItemPosition = position
        }

        onCategorySelected(category)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_eet_news_list, menu)
        return true
    }

    @SuppressLint("RestrictedApi")
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs on every menu preparation, so the listeners below are reattached each time.
        searchItem = menu?.findItem(R.id.item_search)?.apply {
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    clearSearchSuggestions()
                    return true
                }
            })
        }

        // If the action view is not a SearchView, searchView becomes null and the rest of the
        // setup is skipped.
        searchView = searchItem?.actionView.let {
            if (it is SearchView) it else null
        }

        searchView?.let { sv ->
            sv.findViewById<SearchView.SearchAutoComplete>(AppCompatR.id.search_src_text)?.let { autoComplete ->
                searchTextView = autoComplete.apply {
                    // -1 is MATCH_PARENT, so the dropdown spans the full width. A threshold of 0
                    // shows suggestions before any character is typed.
                    setDropDownWidth(-1)
                    threshold = 0
                }
            }
        }

        searchView?.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            // Returning false leaves keyboard selection to the SearchView's default handling.
            override fun onSuggestionSelect(position: Int): Boolean {
                return false
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // When the adapter has no query for the position, returning false lets the
                // SearchView handle the click.
                val query = searchSuggestionsAdapter.getQuery(position) ?: return false
                onSubmitSearchQuery(query)
                return true
            }
        })

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrEmpty()) {
                    onSubmitSearchQuery(query)
                    return true
                }
                // An empty submission is left unhandled, so no search screen opens.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return loadSearchSuggestions(newText)
            }
        })
        searchView?.suggestionsAdapter = searchSuggestionsAdapter
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ads wrapper's resources when the activity ends.
        adapterWrapper.destroy()
    }

    override fun onNavigationItemSelected(v: View, item: NavigationEntry, position: Int) {
        // DividerItem and any other entry types fall through without effect.
        when (item) {
            is FollowingItem -> {
                binding.drawerLayout.post { binding.drawerLayout.closeDrawers() }
                startActivity(Intent(this, EetNewsFollowingActivity::class.java))
            }

            is CategoryItem -> {
                f0_2.n(this).logEventWith("news_category_clicked") {
                    putString("item_category", item.category.slug)
                    putInt("position", position)
                }
                // The position is looked up again in the adapter's current items, and the
                // highlight is skipped when the entry is not found.
                navigationAdapter.items.indexOf(item).takeIf { it >= 0 }?.let {
                    navigationAdapter.selectedItemPosition = it
                }
                binding.drawerLayout.post { binding.drawerLayout.closeDrawers() }
                onCategorySelected(item.category)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val request = viewModel.request.value
        // Saves the category of the active request, or -1 when none exists; updateNavigationView
        // then falls back to the first category on restore.
        outState.putInt(EXTRA_CATEGORY_ID, request?.category ?: -1)
    }

    companion object {
        /**
         * The same keys are read from intent extras and from saved state.
         */
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_ARTICLE_ID = "article_id"
    }
}
