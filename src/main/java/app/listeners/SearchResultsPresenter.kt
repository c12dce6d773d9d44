/*
 * Turns the view model's search result sections into one flat list of adapter rows and submits it,
 * serving as the SearchContentView for the results screen. Each SponsoredLinksData,
 * SponsoredPostsData or NewsCategoryData becomes a title row, its content and possibly a native ad
 * row. An empty section becomes a zero-height spacer, and EmptySearchItem becomes a loading row.
 * One native ad manager is shared by every ad row and is destroyed when the observed activity
 * lifecycle reaches onDestroy. An endless scroll listener asks the view model for further
 * sections, and both showContent and showError clear its hasMore flag.
 */
package app.listeners

import androidx.lifecycle.LifecycleOwner
import app.dispatch.SwitchFunction
import app.extensions.normalizeSpaces
import app.recycler.EndlessScrollListener
import app.resref.ResourceRef
import app.search.res.FeatureSearchStrings
import app.ui.binding.SearchSuggestBinding
import app.ui.list.CardGroupBottomItem
import app.ui.list.CardGroupTopItem
import app.ui.list.NativeAdItem
import app.ui.list.SectionTitleItem
import app.ui.list.SponsoredPostItem
import app.ui.spacing.HeightModel
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.c_2
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2.ui.main.EmptySearchItem
import com.ralvolia.feature.search2.ui.main.NewsCategoryData
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.feature.search2.ui.main.SearchContentViewModel
import com.ralvolia.feature.search2.ui.main.SearchData
import com.ralvolia.feature.search2.ui.main.SponsoredLinksData
import com.ralvolia.feature.search2.ui.main.SponsoredPostsData
import recycler.ItemAdapter
import search.items.CarouselRow
import search.items.LoadingItem
import search.items.NewsArticleItem
import timber.log.Timber

/** Position passed with every page request of the results list; the section loader does not read it. */
private const val POSITION_SEARCH_EXTENDED = 1

class SearchResultsPresenter(
    val activity: SearchActivity,
    private val viewModel: SearchContentViewModel,
    val adapter: ItemAdapter,
    searchAdsCache: SearchAdsCache
) : SearchContentView {

    /**
     * Built once per presenter and passed into every NativeAdItem this class creates, so all ad
     * rows share its SearchAdsCache. Item-change callbacks go through SwitchFunction with this
     * presenter and 1.
     */
    private val adsLoader: NativeAdManager = NativeAdManager(
        activity = activity,
        adSource = AdMobNativeAdSource(
            config = NativeAdConfig(
                screenName = f_2.E(activity),
                adSize = EetNativeAdSize.MEDIUM,
                adUnit = activity.getString(FeatureSearchStrings.admob_native_search)
            )
        ),
        cache = searchAdsCache,
        onNotifyItemChanged = { SwitchFunction(this, 1).invoke(it) }
    )

    var binding: SearchSuggestBinding? = null

    private val pagingLoader = EndlessScrollListener {
        // viewModel.search() can return null, and then reaching the end of the list loads nothing.
        // Every page request passes POSITION_SEARCH_EXTENDED.
        // True when a further section started loading.
        viewModel.search()?.invoke(POSITION_SEARCH_EXTENDED) != null
    }.apply {
        // Sets how near the end of the list scrolling must come before the loader lambda runs.
        this.visibleThreshold = 2
    }

    /** Loads the next page when the results list nears its end. */
    val scrollListener get() = pagingLoader

    init {

        // Registering here is what makes onDestroy run, so the ad manager is released together
        // with the activity.
        activity.lifecycle.addObserver(this)

    }

    override fun showError(requestTag: Any?, error: Throwable) {
        Timber.e(error, "showError: ${error.message}")
        // Stops further page requests after a failure until something sets hasMore back to true.
        pagingLoader.hasMore = false
    }

    override fun showContent(data: Any) {
        // Each element maps to its own row list, and the lists are flattened in input order, so
        // sections keep the view model's order.
        val newResults = data as List<SearchData>

        Timber.d("showContent: ${newResults.size}")

        val list = newResults.map { result ->
            when (result) {
                is SponsoredLinksData -> {
                    val links = result.links
                    if (links.isEmpty()) {
                        Timber.d("showContent: no sponsoredLinks found")
                        // A zero-height spacer stands in for the section, so an empty result still
                        // yields a row but shows nothing.
                        listOf(HeightModel(0))
                    } else {
                        Timber.d("showContent: sponsoredLinks, ${links.size}")
                        (mutableListOf<feature.items.AdapterItem>(
                            SectionTitleItem(
                                f_2.F(activity).a(FeatureSearchStrings.feature_search2_section_sponsored_links_title) as String
                            ),
                            CarouselRow(
                                links,
                                activity
                            )
                        )).apply {
                            // The ad row follows the carousel only when c_2.F on the application
                            // context returns true; the same check guards every ad row below.
                            if (c_2.F(activity.applicationContext)) {
                                add(NativeAdItem(adsLoader, EetNativeAdSize.MEDIUM))
                            }
                        }.toList()
                    }
                }

                is SponsoredPostsData -> {
                    val posts = result.posts

                    if (posts.isEmpty()) {
                        Timber.d("showContent: no sponsoredPosts found")
                        listOf(HeightModel(0))
                    } else {
                        Timber.d("showContent: sponsoredPosts, ${posts.size}")
                        (buildList<feature.items.AdapterItem> {
                            add(
                                SectionTitleItem(
                                    f_2.F(activity).a(FeatureSearchStrings.feature_search2_section_sponsored_posts_title) as String
                                )
                            )
                            // The top and bottom card group items share the key "sponsored_posts",
                            // which pairs them around the post cards.
                            add(CardGroupTopItem("sponsored_posts"))

                            // At most five posts are shown; the rest are reached through the
                            // view-more row, which calls onViewMoreSponsoredPosts.
                            addAll(posts.take(5).map {
                                SponsoredPostItem(it, true)
                            })

                            add(
                                CardGroupBottomItem(
                                    "sponsored_posts",
                                    ResourceRef(activity.resources, FeatureSearchStrings.feature_search2_news_category_view_more)
                                        .let {
                                            // The view-more label formats the string resource with
                                            // the section title as its argument.
                                            it.resources.getString(
                                                it.resourceId,
                                                f_2.F(activity).a(FeatureSearchStrings.feature_search2_section_sponsored_posts_title)
                                            )
                                        },
                                    { viewModel.onViewMoreSponsoredPosts() }
                                )
                            )
                        }.toMutableList()).apply {
                            if (c_2.F(activity.applicationContext)) {
                                add(NativeAdItem(adsLoader, EetNativeAdSize.MEDIUM))
                            }
                        }.toList()
                    }
                }

                is NewsCategoryData -> {
                    val articles = result.articles
                    val category = result.category

                    if (articles.isEmpty()) {
                        Timber.d("showContent: no newsArticles found")
                        listOf(HeightModel(0))
                    } else {

                        Timber.d("showContent: newsArticles, ${articles.size}, $category")

                        val id = category.id
                        // Section title comes from the view model's mapping, else from the category label
                        val title = viewModel.sectionTitles.entries.firstOrNull {
                            it.key.id == id
                        }?.let {
                            f_2.F(activity).a(it.value.toInt()) as String
                        } ?: "${category.label.replace('-', ' ')} News".normalizeSpaces()
                        buildList<feature.items.AdapterItem> {
                            add(
                                SectionTitleItem(
                                    title
                                )
                            )
                            // The category id, as a string, keys both the top and bottom card
                            // group rows, so each category's pair is distinct from the others.
                            add(CardGroupTopItem("${category.id}"))

                            // As with sponsored posts, only the first five articles are listed,
                            // and the rest open through onViewMoreNews with the whole section.
                            addAll(articles.take(5).map {
                                NewsArticleItem(it, true)
                            })

                            add(
                                CardGroupBottomItem(
                                    "${category.id}",
                                    ResourceRef(activity.resources, FeatureSearchStrings.feature_search2_news_category_view_more)
                                        .let { it.resources.getString(it.resourceId, title) },
                                    { viewModel.onViewMoreNews(result) }
                                )
                            )
                        }.toMutableList().apply {
                            if (c_2.F(activity.applicationContext)) {
                                add(NativeAdItem(adsLoader, EetNativeAdSize.MEDIUM))
                            }
                        }.toList()
                    }
                }

                is EmptySearchItem -> listOf(LoadingItem())
            }
        }.flatten()

        // The new list replaces everything in the adapter, including earlier sections and any
        // loading row.
        adapter.submitList(list)
        // After content arrives, the scroll listener stops requesting more pages.
        pagingLoader.hasMore = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("onDestroy: ")
        // Releases the shared ad manager that every NativeAdItem in the list points to.
        adsLoader.destroy()
    }

    override fun showLoading(requestTag: Any?) {
        // requestTag may be null, in which case the log shows null; nothing is shown on screen
        // while loading.
        val data = requestTag as List<SearchData>?
        Timber.d("showLoading: ${data?.size}")
    }
}
