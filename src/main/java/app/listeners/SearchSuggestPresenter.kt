/*
 * Renders search suggestions into the adapter as the SearchContentView of the suggest screen.
 * showLoading puts in a single loading row only when the adapter is empty. showError shows an
 * error row with retry only when the request tag carried no suggestions. showContent maps each
 * suggestion type to a row, mixes native ads into trending-only lists and adds a bottom spacer
 * sized from the window's visible frame, or shows an empty-state row when no suggestions arrived.
 * The activity lifecycle is observed so the ad manager is destroyed on onDestroy.
 */
package app.listeners

import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import app.dispatch.SwitchFunction
import app.res.Drawables
import app.resources.StringIds
import app.search.res.FeatureSearchStrings
import app.suggest.Suggestion
import app.ui.binding.SearchSuggestBinding
import app.ui.list.EmptyItem
import app.ui.list.NativeAdItem
import app.ui.spacing.HeightModel
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.c_2
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.network.exception.NoNetworkException
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.feature.search2.ui.main.SearchSuggestViewModel
import com.ralvolia.feature.search2.ui.main.suggest.AppFeatureSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AutocompleteSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SponsoredLinkSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.UninstallApplication
import recycler.ItemAdapter
import search.items.CustomSuggestRow
import search.items.HistorySuggestItem
import search.items.InfoSuggestItem
import search.items.LoadingItem
import search.items.SponsoredLinkItem
import search.items.TextSuggestItem
import search.items.TrendingTopicItem
import search.items.UninstallSuggestItem
import timber.log.Timber

class SearchSuggestPresenter(
    private val activity: SearchActivity,
    private val viewModel: SearchSuggestViewModel,
    private val adapter: ItemAdapter,
    searchAdsCache: SearchAdsCache
) : SearchContentView {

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
        onNotifyItemChanged = { SwitchFunction(this, 2).invoke(it) }
    )

    /**
     * Set from outside; while null, the bottom spacer has height 0 and the list is not scrolled to
     * the top.
     */
    var binding: SearchSuggestBinding? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun showError(requestTag: Any?, error: Throwable) {
        val data = requestTag as List<Suggestion>?
        Timber.e(error, "showError: ${data?.size}, ${error.message}")
        // When the failed request already had suggestions, the adapter keeps what it shows instead
        // of switching to the error row.
        if (data.isNullOrEmpty()) {
            adapter.submitList(
                listOf(
                    EmptyItem(
                        Drawables.ic_baseline_running_with_errors_24,
                        f_2.F(activity).a(
                            if (error is NoNetworkException) {
                                // A NoNetworkException selects the network message; any other
                                // error selects the content-not-found one. Tapping the row calls
                                // viewModel.retry().
                                StringIds.network_unavailable_tap_to_try_again
                            } else {

                                StringIds.content_not_found_tap_to_try_again }) as String,
                        SwitchClickListener({ viewModel.retry() }, 29)
                    )
                )
            )
        }
    }

    override fun showLoading(requestTag: Any?) {
        val data = requestTag as List<Suggestion>?
        Timber.d("showLoading: ${data?.size}")
        // Existing suggestions stay visible during a reload; the loading row appears only on an
        // empty list.
        if (adapter.itemCount == 0) {
            adapter.submitList(listOf(LoadingItem()))
        }
    }

    override fun showContent(data: Any) {
        val newResults = data as List<Suggestion>

        Timber.d("showContent: ${newResults.size}")

        // An empty list skips this block and falls through to the empty-state check at the end.
        newResults.takeIf {
            it.isNotEmpty()
        }?.let { list ->

            // Ads are only mixed in when every suggestion is a trending search
            val isTrendingList = list.all {
                (it as? TrendingSearchSuggestItem) != null
            }

            adapter.submitList(
                list.mapIndexedNotNull { i, it ->
                    when {
                        // Cases are tried top to bottom and the first match wins; a suggestion of
                        // any other type maps to null and is dropped by mapIndexedNotNull.
                        it as? AppFeatureSuggestItem != null -> {
                            InfoSuggestItem(it.info)
                        }

                        it as? AutocompleteSuggestItem != null -> {
                            TextSuggestItem(it.text)
                        }

                        it as? SponsoredLinkSuggestItem != null -> {
                            SponsoredLinkItem(it.link)
                        }

                        it as? SearchHistorySuggestItem != null -> {
                            HistorySuggestItem(it.text)
                        }

                        it as? TrendingSearchSuggestItem != null -> {
                            TrendingTopicItem(it.topic)
                        }

                        it as? UninstallApplication != null -> {
                            UninstallSuggestItem(activity)
                        }

                        it as? CustomSuggestItem<*> != null -> {
                            CustomSuggestRow(it)
                        }

                        else -> {
                            null
                        }
                    }?.let { m ->
                        mutableListOf<feature.items.AdapterItem>().apply {
                            add(m)
                            // Uses the index in the input list, so ads come after items 2, 16, 30
                            // and so on. With 20 trending suggestions, ads follow the third and
                            // seventeenth, if c_2.F allows.
                            if (isTrendingList && (i % 14 == 2)) {
                                if (c_2.F(activity.applicationContext)) {
                                    add(NativeAdItem(adsLoader, EetNativeAdSize.MEDIUM))
                                }
                            }
                        }

                    }
                }.flatten().let { list ->
                    list.toMutableList().apply {
                        // Bottom spacer as tall as the part of the window covered by the keyboard
                        val root = binding?.root
                        val height = root?.run {
                            val v = rootView
                            val rootHeight = v.height
                            val r = Rect()
                            getWindowVisibleDisplayFrame(r)
                            // The window visible frame ending above the root view's bottom leaves
                            // a gap. For example, 2000 - 1200 gives an 800 px spacer, and a
                            // negative result becomes 0.
                            val keyboardHeight = rootHeight - r.bottom
                            keyboardHeight.coerceAtLeast(0)
                        }
                        // Always appended, so even a short list ends with the spacer row.
                        add(HeightModel(height ?: 0))
                    }
                }
            )

            (binding?.resultsList)?.scrollToPosition(0)?.let { return }
        }

        // A non-empty list also reaches here when binding or resultsList is null, because the
        // early return only follows a scroll; this check keeps it from being replaced by the empty
        // row.
        if (newResults.isEmpty()) {
            adapter.submitList(listOf(EmptyItem(Drawables.ic_baseline_filter_list_24, f_2.F(activity).a(FeatureSearchStrings.feature_search2_empty_no_suggest) as String, null)))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("onDestroy: ")
        // Releases the ad manager shared by the ad rows of trending lists.
        adsLoader.destroy()
    }
}
