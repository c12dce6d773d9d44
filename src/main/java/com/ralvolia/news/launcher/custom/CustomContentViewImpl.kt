/*
 * Builds and runs a scrolling launcher feed page of weather, a clock, news sections, followed
 * sources, sponsored posts, a mini-games entry and offers, with native ad slots in between. onShow
 * registers this view as observer of the view model's refreshUnits, with the launcher as lifecycle
 * owner, and triggers a reload. Each UiState it emits reaches onChanged, which rebuilds the whole
 * item list and submits it to the one ItemAdapter. onHide fades the view out and posts two delayed
 * tasks, which onShow and refreshContent cancel. releaseContent undoes onShow's setup, and the
 * view models, callbacks and ad provider are created lazily on first read.
 */
package com.ralvolia.news.launcher.custom

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import app.article.model.Article
import app.article.model.Source2
import app.ui.list.NativeAdItem
import com.ralvolia.api.weather.model.Current
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.SponsoredPost
import launcher.feed.cards.BottomCardItem
import launcher.feed.cards.ClockCardItem
import launcher.feed.cards.ContentHandler
import launcher.feed.cards.CpaOfferItem
import launcher.feed.cards.CurrentWeatherItem
import launcher.feed.cards.MiniGamesEntryItem
import launcher.feed.cards.NewsArticleItem
import launcher.feed.cards.NewsArticleItemBase
import launcher.feed.cards.NewsArticleLastItem
import launcher.feed.cards.RecentSourcesItem
import launcher.feed.cards.SponsoredPostItem
import launcher.feed.cards.SponsoredPostItemBase
import launcher.feed.cards.SponsoredPostLastItem
import launcher.feed.cards.TopCardItem
import colors.ColorResources
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.NativeAdState
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.network.exception.NoNetworkException
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.createNewsThemeContext
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.getFollowingColor
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.cpa.ui.CpaOffersActivity
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search2_alt_b.ui.main.components.ComponentDispatchFunction
import com.ralvolia.feature.weather.action.MultiCaseInvoker
import com.ralvolia.feature.weather.action.MultiCaseMapper
import com.ralvolia.news.core.ui.databinding.NewsArticleCallbacks
import com.ralvolia.news.core.ui.databinding.NewsItemClickHandler
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.ui.viewmodel.NewsUserViewModel
import app.launcher.content.CustomContentView
import text.cursor.StringCursor
import app.extensions.showToast
import kotlin.jvm.internal.Ref
import app.ui.scrollhint.FunctionObserverWrapper
import recycler.ItemAdapter
import feature.items.AdapterItem
import app.ui.spacing.HeightModel
import app.resources2.StringResources
import timber.log.Timber
import app.util2.ComposeUtils
import ui.binding.CustomContentViews

/**
 * Serves as the ContentHandler for feed cards, with bindItem delegating to the article callbacks,
 * and as the Observer that receives every UiState from refreshUnits.
 */
class CustomContentViewImpl(context: Context, attrs: AttributeSet?) : CustomContentView(context, attrs), ContentHandler, Observer<UiState<CustomContentUiState>> {

    /**
     * Every access is a safe call, so while this is null the progress bar, refresh layout,
     * recycler view and scrim updates are silently skipped.
     */
    @JvmField
    var binding: CustomContentViews? = null

    /**
     * Set true by onShow and false by onHide and refreshContent; onHide returns early while it is
     * false, so the delayed tasks are not posted for an already hidden view.
     */
    @JvmField
    var isContentShown = false

    /**
     * Remembers the last status bar mode sent to the system UI controller, so
     * onScrollProgressChanged calls it only on a change and not on every scroll step.
     */
    private var isStatusBarLight = false

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read of viewModel or
     * userViewModel must happen on a single thread.
     */
    @JvmField
    val viewModelLazy: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(launcher, 0))

    @JvmField
    val userViewModelLazy: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(launcher, 1))

    /**
     * Uses the default synchronized lazy; it is created on the first bindItem call.
     */
    @JvmField
    val newsArticleCallbacksLazy: Lazy<*> = lazy(CustomContentAction(this, 1))

    /**
     * Besides the first NativeAdItem built in onChanged, the casts in releaseContent and
     * refreshContent also read this lazy, so those calls create the provider if nothing else has
     * yet.
     */
    @JvmField
    val nativeAdProviderLazy: Lazy<*> = lazy(CustomContentAction(this, 2))

    /**
     * One adapter is reused across reloads: onChanged attaches it to the recycler view when none
     * is set, and releaseContent detaches and empties it.
     */
    @JvmField
    val adapter = ItemAdapter(this)

    /**
     * Posted by onHide with a 5 s delay; hideRunnableLong is posted with 10 s. Both are removed in
     * onShow and refreshContent.
     */
    @JvmField
    val hideRunnableShort = ScrollToTopTask(this, 0)

    @JvmField
    val hideRunnableLong = ScrollToTopTask(this, 1)

    /**
     * These getters cast untyped lazies, so an initializer that yields another type fails with
     * ClassCastException on the first read, not at construction.
     */
    private val nativeAdProvider: NativeAdState
        get() = nativeAdProviderLazy.value as NativeAdState

    private val newsArticleCallbacks: NewsArticleCallbacks
        get() = newsArticleCallbacksLazy.value as NewsArticleCallbacks

    private val userViewModel: NewsUserViewModel
        get() = userViewModelLazy.value as NewsUserViewModel

    private val viewModel: CustomContentViewModel
        get() = viewModelLazy.value as CustomContentViewModel

    companion object {
        const val defaultIndex = 0

        // Skips the first emission of the units preference, reloads on later ones.
        @JvmStatic
        fun refreshUnlessFirst(isFirstObserve: Ref.BooleanRef, impl: CustomContentViewImpl): Unit {
            // The holder is shared across calls, so once the flag is cleared it stays cleared;
            // onShow creates it set to true, so only calls after the first one reach reload.
            if (isFirstObserve.element) {
                isFirstObserve.element = false
                return
            }
            impl.viewModel.reload()
        }

        @JvmStatic
        fun createArticleCallbacks(impl: CustomContentViewImpl): NewsItemClickHandler {
            val launcher = impl.launcher
            val userViewModel = impl.userViewModel
            // A bookmark change reloads the feed so the rows show the new state.
            val onBookmarkChanged = { refreshViewModel(impl) }
            val interceptNewsItemClicked = MultiCaseMapper(21)
            return NewsItemClickHandler(interceptNewsItemClicked, launcher, userViewModel, onBookmarkChanged)
        }

        @JvmStatic
        fun refreshViewModel(viewContent: CustomContentViewImpl) {
            viewContent.viewModel.reload()
        }
    }

    override fun bindItem(v: View, binding: NewsArticleItemBase, position: Int) {
        newsArticleCallbacks.bindItem(v, binding, position)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        Timber.d("onFinishInflate: ")
    }

    /**
     * Hiding makes the view transparent at once but keeps the list; the content is only torn down
     * by releaseContent or refreshContent.
     */
    override fun onHide() {
        Timber.d("onHide: ")
        if (!isContentShown) {
            Timber.d("onHide: not currently shown, ignoring")
            return
        }
        isContentShown = false
        alpha = 0f
        // View.getHandler is null while the view is detached, and then neither task is posted.
        handler?.postDelayed(hideRunnableShort, 5000L)
        handler?.postDelayed(hideRunnableLong, 10000L)
    }

    /**
     * Example in day mode: with isStatusBarLight false, progress 0.7 sets it true and calls
     * updateUiState(1, true); a following 0.8 changes nothing; 0.3 resets it and calls
     * updateUiState(1, 0). Alpha follows progress in every case.
     */
    override fun onScrollProgressChanged(progress: Float) {
        // Update UI based on scroll progress; in night mode the light status bar is never used
        val configuration = launcher.resources.configuration
        // Masking uiMode with UI_MODE_NIGHT_MASK compares only the night bits, so the other uiMode
        // bits do not affect the check.
        if (configuration != null && (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (isStatusBarLight) {
                isStatusBarLight = false
                launcher.systemUiController.updateUiState(1, 0)
            }
        } else if (progress >= 0.5f && !isStatusBarLight) {
            isStatusBarLight = true
            launcher.systemUiController.updateUiState(1, true)
        } else if (progress < 0.5f && isStatusBarLight) {
            isStatusBarLight = false
            launcher.systemUiController.updateUiState(1, 0)
        }
        alpha = progress
    }

    /**
     * The pending hide tasks are cancelled first, so a hide quickly followed by a show does not
     * let them run.
     */
    override fun onShow(fromResume: Boolean) {
        super.onShow(fromResume)
        Timber.d("onShow: fromResume: $fromResume")
        isContentShown = true

        alpha = 1f
        handler?.removeCallbacks(hideRunnableShort)
        handler?.removeCallbacks(hideRunnableLong)

        // Already observing: only reload when nothing has been shown yet
        if (viewModel.refreshUnits.hasObservers()) {
            // An empty adapter means the list was never filled or was cleared by releaseContent,
            // so only then is a reload needed.
            if (adapter.itemCount == 0) {
                viewModel.reload()
            }
            return
        }

        // This registration makes hasObservers true, so later onShow calls take the short branch
        // above until releaseContent removes the launcher's observers.
        viewModel.refreshUnits.observe(launcher, this)
        viewModel.reload()

        // A mutable holder, starting true, that the observer wrapper captures so its state
        // persists across emissions.
        val isFirstObserve = Ref.BooleanRef()
        isFirstObserve.element = true
        val unitsPreference = viewModel.unitsPreference
        unitsPreference.observe(launcher, FunctionObserverWrapper(DispatchingLambda(22, isFirstObserve, this)))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: UiState<CustomContentUiState>) {

        when (value) {
            is LoadingState -> {
                Timber.d("onChanged: Loading")
                // Loading only shows the spinner; the current list stays as it is.
                binding?.ccvProgressBar?.visibility = View.VISIBLE
            }

            is UiStateSuccess -> {
                val data = value.data
                val loadComplete = data.loadComplete
                Timber.d("onChanged: Success, loadComplete=$loadComplete")

                // Fixed order: weather, clock, ad, top stories, local news, trending, followed
                // sources, sponsored posts, mini games, CPA offers, bottom spacer, with an ad
                // after most sections.
                val items = ArrayList<AdapterItem>()

                val currentWeather = data.currentWeather
                // The weather card is always added, with null location and weather when
                // currentWeather is null; the clock card and first ad slot are always added too.
                val location = currentWeather?.first as LocationData?
                val current = currentWeather?.second as Current?
                items.add(CurrentWeatherItem(location, current))
                items.add(ClockCardItem())
                items.add(NativeAdItem(nativeAdProvider, EetNativeAdSize.MEDIUM))

                // Example: three articles give NewsArticleItem, NewsArticleItem,
                // NewsArticleLastItem. An empty article list gives an empty but non-null list, so
                // the header and ad slot still appear with no rows.
                val topStoryItems: List<NewsArticleItemBase>? = when (val topStories = data.topStories) {
                    is Loading -> List(5) { NewsArticleItem() }
                    is NetworkSuccess -> {
                        // The cast is unchecked, so a section with other element types fails only
                        // when its items are used.
                        val articles = (topStories.data as NewsArticlesSection<Article>).articles.take(5)
                        val count = articles.count()
                        articles.mapIndexed { index, article ->
                            if (index < count - 1) {
                                NewsArticleItem(article)
                            } else {
                                NewsArticleLastItem(
                                    "top_stories",
                                    arrayOf(NewsIntents.createMainIntent(launcher)),
                                    ThemeAttrs.getColorAttr(
                                        context.createNewsThemeContext(),
                                        ColorResources.colorNewsMain
                                    ),
                                    StringResources.read_more,
                                    article
                                )
                            }
                        }
                    }
                    else -> null
                }
                // Header, rows and trailing ad slot are added together, so a missing section
                // leaves no gap.
                if (topStoryItems != null) {
                    items.add(
                        TopCardItem(
                            "top_stories",
                            arrayOf(NewsIntents.createMainIntent(launcher)),
                            ThemeAttrs.getColorAttr(
                                context.createNewsThemeContext(),
                                ColorResources.colorNewsMain
                            ),
                            StringResources.section_title_top_stories,
                            StringCursor("", 5, '\u0000')
                        )
                    )
                    items.addAll(topStoryItems)
                }
                if (topStoryItems != null) {
                    items.add(NativeAdItem(nativeAdProvider, EetNativeAdSize.MEDIUM))
                }

                // The label is null while loading; the header's text argument later falls back to
                // an empty string through orEmpty.
                val localNews: Pair<String?, List<NewsArticleItemBase>>? = when (val localStories = data.localeStories) {
                    is Loading -> null to List(5) { NewsArticleItem() }
                    is NetworkSuccess -> {
                        val section = localStories.data as NewsArticlesSection<Article>
                        val label = section.label
                        val articles = section.articles.take(5)
                        val count = articles.count()
                        val localItems = articles.mapIndexed { index, article ->
                            if (index < count - 1) {
                                NewsArticleItem(article)
                            } else {
                                NewsArticleLastItem(
                                    "local_news",
                                    arrayOf(NewsIntents.createLocalIntent(launcher)),
                                    ThemeAttrs.getColorAttr(
                                        context.createNewsThemeContext(),
                                        ColorResources.colorNewsLocal
                                    ),
                                    StringResources.read_more,
                                    article
                                )
                            }
                        }
                        label to localItems
                    }
                    else -> null
                }
                if (localNews != null) {
                    val (label, localItems) = localNews
                    items.add(
                        TopCardItem(
                            "local_news",
                            arrayOf(NewsIntents.createLocalIntent(launcher)),
                            ThemeAttrs.getColorAttr(
                                context.createNewsThemeContext(),
                                ColorResources.colorNewsLocal
                            ),
                            StringResources.section_title_local_news,
                            StringCursor(label.orEmpty(), 3, '\u0000')
                        )
                    )
                    items.addAll(localItems)
                }
                if (localNews != null) {
                    items.add(NativeAdItem(nativeAdProvider, EetNativeAdSize.MEDIUM))
                }

                // Unlike top and local news, the trending header gets null as its last argument.
                val trendingItems: List<NewsArticleItemBase>? = when (val trendingStories = data.trendingStories) {
                    is Loading -> List(5) { NewsArticleItem() }
                    is NetworkSuccess -> {
                        val articles = (trendingStories.data as NewsArticlesSection<Article>).articles.take(5)
                        val count = articles.count()
                        articles.mapIndexed { index, article ->
                            if (index < count - 1) {
                                NewsArticleItem(article)
                            } else {
                                NewsArticleLastItem(
                                    "trending_topics",
                                    arrayOf(NewsIntents.createTrendingIntent(launcher)),
                                    ThemeAttrs.getColorAttr(
                                        context.createNewsThemeContext(),
                                        ColorResources.colorNewsTrending
                                    ),
                                    StringResources.read_more,
                                    article
                                )
                            }
                        }
                    }
                    else -> null
                }
                if (trendingItems != null) {
                    items.add(
                        TopCardItem(
                            "trending_topics",
                            arrayOf(NewsIntents.createTrendingIntent(launcher)),
                            ThemeAttrs.getColorAttr(
                                context.createNewsThemeContext(),
                                ColorResources.colorNewsTrending
                            ),
                            StringResources.section_title_trending_news,
                            null
                        )
                    )
                    items.addAll(trendingItems)
                }
                if (trendingItems != null) {
                    items.add(NativeAdItem(nativeAdProvider, EetNativeAdSize.MEDIUM))
                }

                // An empty source list becomes null, so the section is skipped entirely; no ad
                // slot follows this section.
                val preferredSources = data.preferredSources.takeIf { it.isNotEmpty() }
                if (preferredSources != null) {
                    val sectionId = "preferred_sources"
                    items.add(
                        TopCardItem(
                            sectionId,
                            arrayOf(NewsIntents.createFollowingIntent(launcher)),
                            context.getFollowingColor(),
                            StringResources.section_title_followed_sources,
                            null
                        )
                    )
                    // At most nine sources are taken before filtering to Source2, so fewer than
                    // nine appear if some entries are of another type.
                    items.add(RecentSourcesItem(preferredSources.take(9).filterIsInstance<Source2>(), this))
                    items.add(
                        BottomCardItem(
                            context.getFollowingColor(),
                            StringResources.section_button_followed_sources,
                            sectionId,
                            arrayOf(NewsIntents.createFollowingIntent(launcher))
                        )
                    )
                }

                // Loading shows five placeholder posts built from EMPTY_POST; the last real post
                // links to SponsoredPostsActivity and uses the primary text colour.
                val sponsoredItems: List<SponsoredPostItemBase>? = when (val spocoArticles = data.spocoArticles) {
                    is Loading -> List(5) { SponsoredPostItem(SponsoredPostItemBase.EMPTY_POST) }
                    is NetworkSuccess -> {
                        val posts = (spocoArticles.data as NewsArticlesSection<SponsoredPost>).articles.take(5)
                        val count = posts.count()
                        posts.mapIndexed { index, sponsoredPost ->
                            if (index < count - 1) {
                                SponsoredPostItem(sponsoredPost)
                            } else {
                                SponsoredPostLastItem(
                                    arrayOf(Intent(launcher, SponsoredPostsActivity::class.java)),
                                    ThemeAttrs.getTextColorPrimary(context),
                                    StringResources.read_more,
                                    sponsoredPost
                                )
                            }
                        }
                    }
                    else -> null
                }
                if (sponsoredItems != null) {
                    items.add(
                        TopCardItem(
                            "spoco_articles",
                            arrayOf(Intent(launcher, SponsoredPostsActivity::class.java)),
                            ThemeAttrs.getTextColorPrimary(context),
                            StringResources.section_title_sponsored_posts,
                            null
                        )
                    )
                    items.addAll(sponsoredItems)
                }
                if (sponsoredItems != null) {
                    items.add(NativeAdItem(nativeAdProvider, EetNativeAdSize.MEDIUM))
                }

                // The mini-games entry is always present, between the sponsored and CPA sections.
                items.add(MiniGamesEntryItem(CustomContentAction(this, 0)))

                // Offers have no last-item variant; the BottomCardItem added below provides the
                // link to the full offers screen instead.
                val cpaItems: List<CpaOfferItem>? = when (val cpaOffers = data.cpaOffers) {
                    is Loading -> List(5) { CpaOfferItem(CpaOfferItem.EMPTY_OFFER) }
                    is NetworkSuccess -> (cpaOffers.data as NewsArticlesSection<CpaOffer>).articles.take(5).map { offer -> CpaOfferItem(offer) }
                    else -> null
                }
                if (cpaItems != null) {
                    items.add(
                        TopCardItem(
                            "cpa_offers",
                            arrayOf(Intent(launcher, CpaOffersActivity::class.java)),
                            context.getFollowingColor(),
                            StringResources.section_title_cpa_offers,
                            null
                        )
                    )
                    items.addAll(cpaItems)
                    items.add(
                        BottomCardItem(
                            context.getFollowingColor(),
                            StringResources.view_more,
                            "cpa_offers",
                            arrayOf(Intent(launcher, CpaOffersActivity::class.java))
                        )
                    )
                }
                if (cpaItems != null) {
                    items.add(NativeAdItem(nativeAdProvider, EetNativeAdSize.MEDIUM))
                }

                // A bottom spacer 48 dp high is always the final item.
                items.add(HeightModel(ComposeUtils.dpToPx(48)))

                // The adapter is set only when the recycler view has none, which after
                // releaseContent happens again on the next success.
                adapter.submitList(items)
                if (binding?.ccvRecyclerView?.adapter == null) {
                    binding?.ccvRecyclerView?.adapter = adapter
                }

                // Partial results keep the spinner and pull-to-refresh indicator running until a
                // success arrives with loadComplete set.
                if (loadComplete) {
                    binding?.ccvProgressBar?.visibility = View.GONE
                    binding?.ccvRefreshLayout?.isRefreshing = false
                }
            }

            is ErrorUiState -> {
                // Errors stop both indicators but leave the last list on screen.
                val exception = value.exception
                val message = value.message
                Timber.e(exception, "onChanged: Error, $message")
                binding?.ccvProgressBar?.visibility = View.GONE
                binding?.ccvRefreshLayout?.isRefreshing = false
                // A missing network only shows a toast and is not reported to analytics.
                if (exception is NoNetworkException) {
                    launcher.showToast(StringResources.toast_network_unavailable)
                    return
                }
                // Other failures are reported wrapped in a RuntimeException that carries the
                // state's message before the generic toast.
                AnalyticsManager.logExceptionSimple(
                    RuntimeException("failed to load ui state, $message", exception)
                )
                launcher.showToast(StringResources.toast_an_error_occurred)
            }
        }
    }

    /**
     * Full teardown: cancels the hide tasks, destroys the native ad manager, runs releaseContent
     * and marks the content as not shown.
     */
    override fun refreshContent() {
        Timber.d("onDestroy: ")
        handler?.removeCallbacks(hideRunnableShort)
        handler?.removeCallbacks(hideRunnableLong)

        (nativeAdProvider as NativeAdManager).destroy()

        releaseContent()

        isContentShown = false
    }

    /**
     * Only the top inset is used; it becomes the height of the scrim view, if that view and its
     * layout params exist.
     */
    override fun setInsets(insets: Rect) {
        binding?.statusBarScrim?.let { view ->
            view.layoutParams?.height = insets.top
        }
    }

    /**
     * Removes the observers registered with the launcher as owner on both live data sources, so
     * the next onShow registers again and reloads once none remain.
     */
    fun releaseContent() {
        viewModel.refreshUnits.removeObservers(launcher)
        viewModel.unitsPreference.removeObservers(launcher)
        // Expands the app bar without animation and detaches the adapter before the list is
        // emptied.
        binding?.ccvAppBar?.setExpanded(true, false)
        binding?.ccvRecyclerView?.adapter = null
        (nativeAdProvider as NativeAdManager).destroy()
        // The empty submit is followed by notifyDataSetChanged so the adapter's item count drops
        // to zero, which onShow checks.
        adapter.submitList(emptyList())
        adapter.notifyDataSetChanged()
    }

    fun onCpaOfferClicked(v: View, binding: CpaOfferItem) {
        // Passes the activity class, the launcher and the clicked item wrapped in MultiCaseInvoker
        // to f_2.a0.
        f_2.a0(CpaOffersActivity::class, launcher, MultiCaseInvoker(binding, 6))
    }

    fun onSectionButtonClicked(
        v: View,
        sectionId: String,
        intents: Array<Intent>
    ) {
        Timber.d("onSectionButtonClicked: sectionId=$sectionId, intents=${intents.contentToString()}")

        // An empty intent array starts nothing; otherwise startActivities launches them as one
        // stack with the last intent on top.
        if (intents.isNotEmpty()) {
            launcher.startActivities(intents)
        }
    }
}
