/*
 * Hosts the search screen: a text field over a suggestions list, a history list and a results
 * list, and routes taps from those lists to searches, custom tabs or other feature screens.
 * onCreate inflates the data-binding layout, attaches the three adapters, hands the binding to two
 * lazily built presenters and then subscribes those presenters to the suggest and content view
 * models. Incoming intents reach handleIntent from onPostCreate on a fresh start or from
 * onNewIntent afterwards, and may start a search, launch voice recognition or focus the field.
 * Each handled suggestion type clears the search input after acting.
 */
package com.ralvolia.feature.search2.ui.main

import recycler.ItemAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import app.decor.SpacingItemDecoration
import androidx.recyclerview.widget.RecyclerView
import animator.ListItemAnimator
import app.adapters.BaseActivity2
import app.offers.SearchActionLambda
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.c_2
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.service.EetSearchService
import com.ralvolia.core.ui.recyclerview.loop.helpers.AppFeatureUtils
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import config.AppFeatureFlags
import core.CoreStrings
import app.ui.binding.SearchSuggestBinding
import decoration.SpacingDecoration
import units.dpToPx
import events.SearchActionsLambda
import app.feature.AppFeatureResolver
import search.items.CardClickHandler
import search.items.CardItem
import search.items.CpaOfferItem
import search.items.CustomSuggestRow
import search.items.HistorySuggestItem
import search.items.InfoSuggestItem
import items.ItemClickHandler
import search.items.NewsArticleClickHandler
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import search.items.NewsArticleItem
import search.items.SponsoredLinkItem
import search.items.SponsoredLinkItem2
import items.SuggestClickHandler
import items.SuggestHandler
import search.items.SuggestItem
import search.items.TextSuggestItem
import search.items.TrendingTopicItem
import search.items.UninstallSuggestItem
import java.util.Locale
import app.launcher.DefaultLauncherRequester
import app.launcher.RoleManagerLauncherRequester
import app.launcher.SadHomeChooserIntentHandler
import livedata.DataObserverWrapper
import callbacks.BackPressedCallback
import app.network.ConnectivityReceiver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.listeners.SearchResultsPresenter
import app.listeners.SearchSuggestPresenter
import app.ads.AdapterObserver
import app.review.ReviewEventScoreTracker
import scroll.ListScrollListener
import app.search.res.FeatureSearchLayouts
import app.search.res.FeatureSearchStrings
import app.ui.list.ItemBinder
import app.ui.list.SponsoredPostItem
import timber.log.Timber
import util.startActivitySafely
import util.toScreenName
import util.toast

/**
 * Implements the adapters' click and bind handler interfaces itself, so the three ItemAdapters
 * built with this call straight back into the overrides below.
 */
open class SearchActivity : BaseActivity2(),
    CardClickHandler,
    ItemClickHandler,
    SuggestClickHandler,
    SuggestHandler,
    ItemBinder,
    NewsArticleClickHandler {

    /**
     * Injected with this activity as its parameter; used here to run searches and to open links in
     * custom tabs.
     */
    val searchService: EetSearchService by inject { parametersOf(this) }
    val adCache: SearchAdsCache by inject()
    val reviewTracker: ReviewEventScoreTracker by inject()
    internal val activityViewModel: SearchActionsViewModel by viewModel()
    val suggestViewModel: SearchSuggestViewModel by viewModel()
    val contentViewModel: SearchContentViewModel by viewModel()
    /**
     * Each adapter receives this activity as its handler; the layout binding attaches them to
     * their lists in onCreate.
     */
    val suggestAdapter = ItemAdapter(this)
    val historyAdapter = ItemAdapter(this)
    val resultsAdapter = ItemAdapter(this)
    /**
     * Lazy so both presenters are built on the first read of value in onCreate; the later reads
     * for observe get the same instances that already hold the binding.
     */
    private val suggestPresenterLazy = lazy { SearchSuggestPresenter(this, suggestViewModel, suggestAdapter, adCache) }
    private val resultsPresenterLazy = lazy { SearchResultsPresenter(this, contentViewModel, resultsAdapter, adCache) }

    // Shared by the suggest and content lists for the sponsored-link rows
    private val recycledViewPool = RecyclerView.RecycledViewPool().also {
        // Both sponsored-link layouts keep at most one spare view each in the pool shared by the
        // two lists.
        it.setMaxRecycledViews(FeatureSearchLayouts.feature_search2_item_sponsored_links_group, 1)
        it.setMaxRecycledViews(FeatureSearchLayouts.feature_search2_item_sponsored_links_row, 1)
    }
    /**
     * Registered in field initializers because registerForActivityResult must run before the
     * activity is started; this launcher serves startVoiceRecognition.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchActivityResultHandler(this, 0))
    val resultLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchActivityResultHandler(this, 1))

    /**
     * Chosen once, at construction, from the feature flag.
     */
    val launcherRequester: DefaultLauncherRequester =
        if (AppFeatureFlags.useRoleManager)
            RoleManagerLauncherRequester(this)
        else
            SadHomeChooserIntentHandler(this)

    /**
     * Cleared, and unregistered if still marked connected, by unregisterNetworkConnectedReceiver.
     */
    var networkReceiver: ConnectivityReceiver? = null
    /**
     * Null until onCreate assigns it, so searchInput() returns null before that point.
     */
    var binding: SearchSuggestBinding? = null

    /**
     * List scroll states of the hosted fragments, keyed by the list's adapter: saved when a
     * fragment pauses and restored when it resumes, so they outlive the fragments' views.
     */
    val savedStates: MutableMap<Any, Parcelable?> = mutableMapOf()

    /**
     * Logs the tap first, so voice-search cards are counted too, then either starts voice input or
     * runs the card's own action.
     */
    final override fun onCardClick(
        v: View,
        item: CardItem,
        i: Int
    ) {
        AnalyticsManager.logTapWith("action_card", ClickEventHandler(item, 3))
        if (item.card.featureId == "voice_search") {
            startVoiceRecognition(bundleOf("location" to "action_card"))
            return
        }
        // Any exception thrown by the card action is logged and shown as an activity-not-found
        // toast instead of escaping the click.
        runCatching {
            item.card.onCardClicked.invoke(this)
        }.onFailure {
            Timber.e(it, "onItemClicked: error launching feature")
            toast((this), CoreStrings.toast_activity_not_found)
        }
    }

    /**
     * Handles a tap on a sponsored post: targets of "app" open the in-app post screen, any other
     * target opens post.link in a custom tab.
     */
    final override fun bindView(
        v: View,
        item: SponsoredPostItem,
        i: Int
    ) {
        AnalyticsManager.logEventWith("spoco_click") { DispatchingLambda(0, this@SearchActivity, item)(this) }
        if (item.post.target == "app") {
            val intent = f_2.r(SponsoredPostActivity::class, this, ClickEventHandler(item, 4))
            // Launch flags are added before startActivity so they take effect for this launch.
            AppFeatureUtils.addLaunchFlags(intent)
            startActivity(intent)
        } else {
            searchService.launchCustomTab(Uri.parse(item.post.link))
        }
    }

    /**
     * Opens the article in a custom tab and, when a headlines feature resolves, stacks the
     * headlines screen with the article and category ids beneath it.
     */
    final override fun onNewsArticleClick(
        v: View,
        item: NewsArticleItem,
        i: Int
    ) {
        AnalyticsManager.logTapWith("news_article", ClickEventHandler(item, 2))
        val intent = AppFeatureResolver.findFeatureIntent(this, "headlines")
            ?.putExtra("article_id", item.article.id)
            ?.putExtra("category_id", item.article.category?.id)
            ?.also { AppFeatureUtils.putLocation(it, f_2.E(this)) }
        // startActivities puts the last intent on top, so the custom tab shows first;
        // listOfNotNull drops a null headlines intent, leaving only the tab.
        startActivities(listOfNotNull(intent, searchService.createCustomTabsIntent().intent.setData(Uri.parse(item.article.pageUrl))).toTypedArray())
    }

    /**
     * Only history entries can be removed; delete taps on other suggestion types are ignored.
     */
    final override fun onSuggestItemDeleteClicked(v: View, item: SuggestItem, i: Int) {
        if (item is HistorySuggestItem) {
            suggestViewModel.deleteSuggestion(item.text)
        }
    }

    final override fun onCpaOfferClicked(
        v: View,
        item: CpaOfferItem,
        i: Int
    ) {
        AnalyticsManager.logTapWith("cpa_offer") { SearchActionLambda(item, i, 3)(this) }
        // When no cpa feature resolves, the tap is only logged and nothing opens.
        val intent = AppFeatureResolver.findFeatureIntent(this, "cpa")
        if (intent != null) {
            intent.putExtra("is_from_entry_point", true)
            intent.putExtra("offer", item.offer)
            AppFeatureUtils.putLocation(intent, f_2.E(this))
            // A failed start is logged and reported with a toast rather than thrown.
            startActivitySafely((this), intent).onFailure {
                Timber.e(it, "onItemClicked: error starting activity")
                toast((this), CoreStrings.toast_activity_not_found)
            }
        }
    }

    final override fun onQuickLinkClicked(
        v: View,
        item: SponsoredLinkItem2,
        i: Int
    ) {
        // Shares openSponsoredLink with sponsored suggestions; only the source tag differs.
        openSponsoredLink(item.link, "quicklinks")
    }

    final override fun onSuggestItemClicked(
        v: View,
        item: SuggestItem,
        i: Int
    ) {
        AnalyticsManager.logTapWith("suggest_item", ClickEventHandler(item, 6))
        // Typed and history suggestions both save the text and add the searchSubmit score,
        // differing only in the search source ("autocomplete" versus "recent"); trending topics
        // score separately and save nothing.
        when (item) {
            is UninstallSuggestItem -> {
                val app = getString(FeatureSearchStrings.feature_search2_suggest_uninstall_dialog_title)
                c_2.f(this, app) { SearchActivityCallback1(this, 0)(it) }.also {
                    it.setOnCancelListener { NavigationCallbacks(11)() }
                }.show()
                // The field is cleared after the dialog is shown, as in every branch below.
                searchInput()?.text = null
            }
            is InfoSuggestItem -> {
                // The info id names the feature to open; if it resolves to no intent, only the
                // field is cleared.
                val intent = AppFeatureResolver.findFeatureIntent(this, item.info.id)
                if (intent != null) {
                    AppFeatureUtils.putLocation(intent, f_2.E(this))
                    startActivitySafely((this), intent).onFailure {
                        Timber.e(it, "onSuggestItemClicked: error starting activity")
                        toast((this), CoreStrings.toast_activity_not_found)
                    }
                }
                searchInput()?.text = null
            }
            is TextSuggestItem -> {
                suggestViewModel.saveSuggestion(item.text)
                reviewTracker.applyEventScore(reviewTracker.eventScores.searchSubmit, "searchSubmit")
                searchService.performSearch(item.text, "autocomplete")
                searchInput()?.text = null
            }
            is SponsoredLinkItem -> {
                openSponsoredLink(item.link, "suggestions")
                searchInput()?.text = null
            }
            is HistorySuggestItem -> {
                suggestViewModel.saveSuggestion(item.text)
                reviewTracker.applyEventScore(reviewTracker.eventScores.searchSubmit, "searchSubmit")
                searchService.performSearch(item.text, "recent")
                searchInput()?.text = null
            }
            is TrendingTopicItem -> {
                reviewTracker.applyEventScore(reviewTracker.eventScores.trendingTopicSearch, "trendingTopicSearch")
                searchService.performSearch(item.topic.title, "topic")
                searchInput()?.text = null
            }
            is CustomSuggestRow -> {
                // Custom rows carry their own click action, invoked with this activity.
                item.item.onClick.invoke(this)
                searchInput()?.text = null
            }
        }
    }

    /**
     * Order matters: the binding is created and every list configured before the presenters
     * receive it, and the LiveData observers are registered last, once both presenters hold the
     * binding.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Timber.d("onCreate: ad cache = $adCache")
        // Back presses go through the dispatcher callback rather than an onBackPressed override.
        onBackPressedDispatcher.addCallback(
            BackPressedCallback(this) { SearchActivitySupplier(this, 0)() }
        )
        historyAdapter.registerAdapterDataObserver(
            AdapterObserver(this, 2)
        )
        val viewBinding = DataBindingUtil.setContentView<SearchSuggestBinding>(this, FeatureSearchLayouts.feature_search2_activity_search)
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        viewBinding.setLifecycleOwner(this)
        viewBinding.setViewModel(suggestViewModel)
        viewBinding.setSuggestionsAdapter(suggestAdapter)
        viewBinding.setResultsAdapter(resultsAdapter)
        viewBinding.setHistoryAdapter(historyAdapter)
        // One listener on the root view tree sees focus moves between any views of the layout.
        viewBinding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener(SearchFocusChangeListener(viewBinding))
        viewBinding.clearButton.setOnClickListener(SearchClickListener(viewBinding, 0))
        viewBinding.searchMicIcon.setOnClickListener(SearchClickListener(this, 1))
        viewBinding.searchInput.let {
            it.setOnEditorActionListener(SearchEditorActionListener(this))
            // Focusing at creation lets the user type at once; handleIntent can request focus
            // again later and show the keyboard.
            it.requestFocus()
        }
        viewBinding.historyList.let {
            it.setItemAnimator(ListItemAnimator())
            it.addItemDecoration(SpacingItemDecoration(dpToPx(8)))
        }
        viewBinding.suggestionsList.let { recyclerView ->
            recyclerView.setRecycledViewPool(recycledViewPool)
            // Three spacing decorations, each applied only to the items its predicate accepts,
            // with different paddings in pixels converted from dp.
            recyclerView.addItemDecoration(SpacingDecoration(dpToPx(12), dpToPx(4), 0, dpToPx(12), { SearchActivityCallback1(this, 3)(it) as Boolean }))
            recyclerView.addItemDecoration(SpacingDecoration(dpToPx(20), dpToPx(18), dpToPx(20), dpToPx(18), { SearchActivityCallback1(this, 4)(it) as Boolean }))
            recyclerView.addItemDecoration(SpacingDecoration(dpToPx(12), 0, dpToPx(12), 0, { SearchActivityCallback1(this, 5)(it) as Boolean }))
        }
        val suggestPresenter = suggestPresenterLazy.value
        Timber.d("attachTo: ")
        suggestPresenter.binding = viewBinding
        viewBinding.resultsList.let { recyclerView2 ->
            recyclerView2.setRecycledViewPool(recycledViewPool)
            recyclerView2.addItemDecoration(SpacingDecoration(dpToPx(12), dpToPx(4), 0, dpToPx(12), { SearchActivityCallback1(this, 6)(it) as Boolean }))
            recyclerView2.addItemDecoration(SpacingDecoration(dpToPx(20), dpToPx(24), dpToPx(20), dpToPx(18), { SearchActivityCallback1(this, 7)(it) as Boolean }))
            recyclerView2.addItemDecoration(SpacingDecoration(dpToPx(12), 0, dpToPx(12), 0, { SearchActivityCallback1(this, 1)(it) as Boolean }))
        }
        viewBinding.suggestionsList.addOnScrollListener(ListScrollListener())
        val resultsPresenter = resultsPresenterLazy.value
        Timber.d("attachTo: ")
        // The results presenter supplies its own scroll listener, while the suggestions list gets
        // a plain one.
        viewBinding.resultsList.addOnScrollListener(resultsPresenter.scrollListener)
        resultsPresenter.binding = viewBinding
        binding = viewBinding
        activityViewModel.actionCards.observe(this, DataObserverWrapper { SearchActivityCallback1(this, 2)(it) })
        suggestViewModel.suggestions.observe(this, suggestPresenterLazy.value)
        contentViewModel.sections.observe(this, resultsPresenterLazy.value)
    }

    /**
     * Unregisters the receiver before the framework teardown in super.onDestroy.
     */
    override fun onDestroy() {
        unregisterNetworkConnectedReceiver()
        super.onDestroy()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    final override fun onPostCreate(bundle: Bundle?) {
        super.onPostCreate(bundle)
        // Runs after onCreate has set the binding, so searchInput() can reach the field. Later
        // intents arrive through onNewIntent. A re-created activity (bundle set) does not search again.
        if (bundle == null) intent?.let { handleIntent(it) }
    }

    /**
     * Reports the screen under the runtime class name with affixes removed, e.g. SearchActivity
     * becomes "Search" and a subclass EetSearchActivity also becomes "Search", before toScreenName
     * converts it.
     */
    final override fun onResume() {
        super.onResume()
        AnalyticsManager.logScreenSimple(
            toScreenName(
                javaClass.simpleName
                    .removePrefix("Eet")
                    .removeSuffix("Activity")
                    .removeSuffix("Fragment")
                    .removeSuffix("Screen")
            )
        )
    }

    /**
     * Open so a subclass can supply a different field; every input clear and focus request here
     * goes through it.
     */
    open fun searchInput(): EditText? = binding?.searchInput

    fun handleIntent(intent: Intent) {
        // A blank "query" extra falls through to the shared-text extra; e.g. query "  " with
        // PROCESS_TEXT " cats " searches "cats", and if both are blank the search is skipped.
        val query = intent.getStringExtra("query")?.trim()?.takeIf { it.isNotEmpty() }
            ?: intent.getStringExtra("android.intent.extra.PROCESS_TEXT")?.trim()

        if (!query.isNullOrEmpty()) {
            // Without an explicit search_type the action's last segment is used, e.g. action
            // "android.intent.action.SEARCH" gives "action_search"; with neither, the type is
            // "intent".
            val type = intent.getStringExtra("search_type")
                ?: intent.action?.substringAfterLast('.')?.lowercase(Locale.ROOT)?.let { "action_$it" }
            Timber.d("handleIntent: performing search for query='$query', type='$type'")
            searchService.performSearch(query, type ?: "intent")
            return
        }

        // The flag is read and then removed, so handling the same Intent object again does not
        // relaunch the recognizer; a query in the intent returns first and leaves this extra
        // untouched.
        val launchVoiceRecognition = intent.extras?.get("launch_voice_recognition") as? Boolean
        intent.removeExtra("launch_voice_recognition")
        if (launchVoiceRecognition == true) {
            Timber.d("handleIntent: launching voice recognition from intent extra")
            startVoiceRecognition(bundleOf("location" to AppFeatureUtils.getLocation(intent)))
            return
        }

        // Consumed the same way as the voice flag, so focus and keyboard are requested at most
        // once per intent.
        val requestFocus = intent.extras?.get("request_focus") as? Boolean
        intent.removeExtra("request_focus")
        if (requestFocus == true) {
            Timber.d("handleIntent: requesting focus")
            searchInput()?.requestFocus()
            // The insets controller picks its implementation by API level.
            WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Logs the click with its source, adds the hotSitesClick review score and opens the link's
     * rurl in a custom tab.
     */
    fun openSponsoredLink(
        sponsoredLink: SponsoredLink,
        source: String
    ) {
        AnalyticsManager.logEventWith("quicklink_click", SearchActionsLambda(this, 7, sponsoredLink, source))
        reviewTracker.applyEventScore(reviewTracker.eventScores.hotSitesClick, "hotSitesClick")
        searchService.launchCustomTab(Uri.parse(sponsoredLink.rurl))
    }

    /**
     * The bundle is only used by the fallback; a successful launch sends the recognizer result to
     * this launcher's handler.
     */
    fun startVoiceRecognition(bundle: Bundle) {
        runCatching {
            // Launching throws when no app can handle the recognizer intent, which sends control
            // to the fallback below.
            resultLauncher.launch(
                Intent("android.speech.action.RECOGNIZE_SPEECH")
                    .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
            )
        }.onFailure {
            // Fall back to the platform voice interaction when no recognizer can be launched
            Timber.e(it, "startLocalVoiceInteraction: error launching recognizer intent")
            super.startLocalVoiceInteraction(bundle)
        }
    }

    /**
     * Unregisters only while the receiver is marked connected, since unregistering a receiver that
     * is not registered throws; the reference is dropped either way.
     */
    fun unregisterNetworkConnectedReceiver() {
        Timber.d("unregisterNetworkConnectedReceiver: ")
        networkReceiver?.let { receiver ->
            if (receiver.connected) {
                unregisterReceiver(receiver)
                // Resetting the flag keeps a second call from unregistering the same receiver
                // again.
                receiver.connected = false
            }
        }
        networkReceiver = null
    }
}
