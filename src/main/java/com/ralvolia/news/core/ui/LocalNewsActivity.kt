/*
 * Shows news for the current location or a search term, in a list with ads placed among the items.
 * onCreate sets up the toolbar, pull-to-refresh, list spacing and bottom navigation. It then
 * observes LocalNewsViewModel.localNews and builds a new ad adapter for each list that arrives. It
 * also sets searchQuery from the "query" extra: a missing or empty extra sets null, and that still
 * starts a location-only fetch because the view model fetches again on every assignment. The
 * options menu opens LocationSelectionActivity, and onStart asks the navigator for a rectangular
 * native ad unless one is already listed.
 */
package com.ralvolia.news.core.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.ralvolia.core.theme.ThemeAttrs
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityNewsLocalBinding
import databinding.NewsListItemBinding
import destination.RectNewsDestination
import easy.launcher.news.ui.EetNewsUserViewModel
import ext.dpTpPx
import intents.intentFor
import kotlinx.coroutines.launch
import location.Locator
import navigation.Navigator
import navigatorimpl.DefaultNavigator
import newscore.R
import newsui.BaseLocalNewsActivity
import newsui.SpaceItemDecoration

@AndroidEntryPoint
class LocalNewsActivity : BaseLocalNewsActivity() {
    val newsViewModel: LocalNewsViewModel by viewModels()
    val userViewModel: EetNewsUserViewModel by viewModels()
    val locator: Locator by lazy { Locator(this) }
    /**
     * Always built as a DefaultNavigator, and onStart relies on this when it casts it back to read
     * its destination lists.
     */
    val navigator: Navigator by lazy { DefaultNavigator(this) }
    /**
     * Assigned only at the end of view setup in onCreate; the refresh listener reads it through
     * this field.
     */
    var binding: ActivityNewsLocalBinding? = null

    /**
     * Adapter for the most recent list; it is destroyed and replaced on each new list and in
     * onDestroy.
     */
    var adRecyclerAdapter: MaxRecyclerAdapter? = null

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    val locationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityNewsLocalBinding>(
            this,
            R.layout.activity_news_local
        )
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // SwipeRefreshLayout setup
        val colors = intArrayOf(
            ThemeAttrs.getColorOnSurface(this)
        )
        // A single color, so the progress spinner stays one color instead of cycling through
        // several.
        binding.swipeRefreshNews.setColorSchemeColors(*colors)
        binding.swipeRefreshNews.setProgressBackgroundColorSchemeColor(
            ThemeAttrs.getColorSurface(this)
        )
        // Only clears the spinner, inside a coroutine, through the stored binding field, which is
        // assigned before any pull can happen.
        binding.swipeRefreshNews.setOnRefreshListener {
            lifecycleScope.launch {
                this@LocalNewsActivity.binding?.swipeRefreshNews?.isRefreshing = false
            }
        }

        // RecyclerView setup
        binding.newsRecycler.addItemDecoration(
            SpaceItemDecoration(this, 8.dpTpPx())
        )

        // Outer spacing around the list
        binding.newsRecycler.addItemDecoration(
            SpaceItemDecoration(
                this,
                16.dpTpPx(),
                24.dpTpPx(),
                16.dpTpPx(),
                24.dpTpPx(),
            )
        )

        // Bottom navigation visibility
        if (intent?.hasExtra("show_bottom_nav") == true && !intent.getBooleanExtra("show_bottom_nav", true)) {
            // Hidden only when the extra is present and false; a missing extra keeps the bar
            // visible and wires its navigation.
            binding.navView.visibility = View.GONE
        } else {
            binding.navView.onNavigateToActivity = { activityClass ->
                startActivity(activityClass.intentFor(this))
            }
        }

        // Stored so listeners and later lifecycle methods can reach the views.
        this.binding = binding

        // Observe local news
        newsViewModel.localNews.observe(this) { newsList ->
            adRecyclerAdapter?.destroy()
            // Each emission first destroys the previous adapter so its ads are released, then
            // builds a new one seeded with the list; an ad click adds 5 credits and opens
            // EarnedActivity.
            adRecyclerAdapter = configureAdsRecyclerView(
                recyclerView = binding.newsRecycler,
                initialItems = newsList,
                viewHolderProvider = { parent, viewType ->
                    val itemBinding = NewsListItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                    LocalNewsHolder(itemBinding)
                },
                onAdClick = {
                    userViewModel.addEarnedCredits(5)
                    startActivity(EarnedActivity::class.intentFor(this))
                }
            )
        }

        // Handle search query from intent
        intent?.getStringExtra("query")?.let { query ->
            query.takeIf { it.isNotEmpty() }?.let { searchQuery ->
                newsViewModel.searchQuery.value = searchQuery
            }
        } ?: run {
            // If no search query, ensure we get location-based news
            newsViewModel.searchQuery.value = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_location_selection, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last adapter built by the observer; it is null if no list ever arrived.
        adRecyclerAdapter?.destroy()
    }

    /**
     * An empty or missing query leaves the current search unchanged, unlike onCreate, which resets
     * it to null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handle search query from intent
        intent?.getStringExtra("query")?.let { query ->
            query.takeIf { it.isNotEmpty() }?.let { searchQuery ->
                newsViewModel.searchQuery.value = searchQuery
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Navigates up using the intent that launched this activity.
            return navigateUpTo(intent)
        } else if (id == R.id.item_select_location) {
            locationLauncher.launch(LocationSelectionActivity::class.intentFor(this))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because navigator is always created as a DefaultNavigator.
        val defaultNavigator = navigator as DefaultNavigator
        // Both shown and pending destinations count, so a queued rect ad also stops a second
        // request.
        val destinations = defaultNavigator.destinations + defaultNavigator.pendingDestinations.toList()
        // Nothing to load while a rect news destination is already present
        if (destinations.any { it is RectNewsDestination }) {
            return
        }
        // Runs each time the activity becomes visible, so returning from another screen requests
        // an ad whenever none is listed.
        lifecycleScope.launch {
            navigator.showRectNativeAd(this@LocalNewsActivity)
        }
    }
}
