/*
 * Shows news topics and items in a RecyclerView built in code. The list is filled from a LiveData
 * that merges the search view model's action cards with the content view model's state, and each
 * emission goes through FunctionObserverWrapper to TopicListObserver kind 0. Scroll and layout
 * state is kept in the search activity's savedStates map across pause and resume, keyed by this
 * fragment's adapter and callback objects. Clicks either go to the search activity or, for a
 * topic, update the shared selected topic and the highlighted position.
 */
package app.ui.scrollhint

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DeferredAction
import callbacks.LifecycleCallbacks
import items.SuggestHandler
import app.decor.PredicateMarginsDecoration
import app.di2.LambdaSwitch
import app.extensions.showToast
import app.feature.AppFeatureResolver
import recycler.ItemAdapter
import app.strings.AdStrings
import app.ui.list.ItemBinder
import app.ui.list.SponsoredPostItem
import app.news.NewsSectionAdapter
import app.util2.ComposeUtils
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.core.ui.recyclerview.loop.helpers.requireSearchActivity
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity
import com.ralvolia.feature.search2.ui.main.SearchActionsViewModel
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recycler.ArticleHandlerHolder
import search.items.CarouselRow
import search.items.NewsArticleClickHandler
import search.items.NewsArticleItem
import search.items.NewsSectionHeaderItem
import search.items.SponsoredLinkItem2
import search.items.ContentFetcher
import timber.log.Timber

/**
 * Displays the list of news topics that the user can select
 */
class NewsTopicsFragment : Fragment(), ContentFetcher, SuggestHandler, ItemBinder,
    NewsArticleClickHandler, ArticleHandlerHolder {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * TopicListObserver's Int branch checks for null before posting.
     */
    var topicsRecyclerView: RecyclerView? = null

    // --- ViewModels ---
    val viewModelLazy: Lazy<Any> = activityViewModel<ContentViewModel>()
    /**
     * Both view models are scoped to the activity, so their state is shared with it; the Lazy<Any>
     * type forces a cast at every use.
     */
    val searchViewModelLazy: Lazy<Any> = activityViewModel<SearchActionsViewModel>()

    // ---- Adapters ----
    val topicsAdapter = ItemAdapter(this)

    val adLazy: Lazy<SearchAdsCache> = inject()
    // ─── callbacks ───
    val adManagerLazy = lazy(DeferredAction(this, 9))

    val topicsCallback = LifecycleCallbacks(this)

    val topicsStateHolder = CarouselRow(
        topicsCallback,
        0
    )

    // ─── callbacks + SavedLayoutState ───
    val topicsAdapterCallback: NewsSectionAdapter = NewsSectionAdapter(
        this
    )

    val topicsLoader = NewsSectionHeaderItem(
        topicsAdapterCallback,
        ComposeUtils.dpToPx(6)
    )

    // Inflates the layout and sets up the RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rv = RecyclerView(requireActivity()).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = topicsAdapter
            // With clipToPadding off, items scroll through the 12dp top and 56dp bottom padding
            // instead of being cut at its edge, while the list still rests inset by those amounts.
            clipToPadding = false
            setPadding(0, ComposeUtils.dpToPx(12), 0, ComposeUtils.dpToPx(56))
            // The 24, 24, 24 and 16 dp margins apply only to items that the DecorationPredicate
            // selects.
            addItemDecoration(
                PredicateMarginsDecoration(
                    ComposeUtils.dpToPx(24),
                    ComposeUtils.dpToPx(24),
                    ComposeUtils.dpToPx(24),
                    ComposeUtils.dpToPx(16),
                    DecorationPredicate(this, 0)
                )
            )
        }

        topicsRecyclerView = rv

        // Observing with viewLifecycleOwner ends the subscription in onDestroyView, so no emission
        // reaches a destroyed view; the merged value must be a List, because TopicListObserver
        // casts it to one.
        io.ktor.util.pipeline.i_2.j(
            (searchViewModelLazy.value as SearchActionsViewModel).actionCards,
            (viewModelLazy.value as ContentViewModel).contentState.asLiveData(),
            LambdaSwitch(this, 2)
        ).observe(viewLifecycleOwner, FunctionObserverWrapper(TopicListObserver(this, 0)))
        return rv
    }

    /**
     * The adapter is a fragment field and outlives the view, so it is detached first, which makes
     * the RecyclerView stop observing it before the reference is dropped.
     */
    override fun onDestroyView() {
        topicsRecyclerView?.adapter = null
        topicsRecyclerView = null
        super.onDestroyView()
    }

    /**
     * Reading adManagerLazy.value below creates the NativeAdManager if nothing has used it yet,
     * then destroys it; the adapter is emptied and notified so no stale rows remain.
     */
    override fun onDestroy() {
        Timber.d("onDestroy: ")
        topicsRecyclerView?.adapter = null
        (adManagerLazy.value as NativeAdManager).destroy()
        topicsAdapter.items.clear()
        topicsAdapter.notifyDataSetChanged()
        super.onDestroy()
    }

    /**
     * The map is owned by the activity, so the list's layout state and both holders' states
     * outlive this pause; a missing view or layout manager stores null.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        requireSearchActivity().savedStates[topicsAdapter] = topicsRecyclerView?.layoutManager?.onSaveInstanceState()
        requireSearchActivity().savedStates[topicsCallback] = topicsStateHolder.savedState
        requireSearchActivity().savedStates[topicsAdapterCallback] = topicsLoader.savedLayoutState
    }

    /**
     * Reads back the three entries written in onPause, using the same key objects.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")

        topicsRecyclerView?.layoutManager?.onRestoreInstanceState(
            requireSearchActivity().savedStates[topicsAdapter] as Parcelable?
        )
        topicsStateHolder.savedState = requireSearchActivity().savedStates[topicsCallback] as Parcelable?
        topicsLoader.savedLayoutState = requireSearchActivity().savedStates[topicsAdapterCallback] as Parcelable?
    }

    override fun onTopicClick(
        v : View,
        item: NewsTopicId,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        AnalyticsManager2.logClickEvent("news_topic") {
            put("id", item.id)
        }
        (adManagerLazy.value as NativeAdManager).destroy()

        (viewModelLazy.value as ContentViewModel).selectedTopicState.value = item

        val adapter = topicsAdapterCallback
        // The old position is read before it is overwritten, and then both rows are refreshed:
        // with 2 selected and a click on 5, rows 2 and 5 rebind. A click on the selected row
        // refreshes that row twice.
        val prev = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(position)
    }

    /**
     * Article, quick-link and sponsored-post clicks are passed unchanged to the search activity.
     */
    override fun onNewsArticleClick(
        v: View,
        item: NewsArticleItem,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().onNewsArticleClick(v, item, position)
    }

    override fun onReadMoreClick(v : View) {
        Timber.e("onReadMoreClick: ")
        val intent = AppFeatureResolver.findFeatureIntent(
            requireActivity(),
            "headlines"
        )

        // When no headlines feature intent is found, the user gets an error toast instead of a
        // navigation.
        if (intent != null) {
            intent.putStartFrom(com.amplitude.android.utilities.f_2.E(requireActivity()))
            startActivity(intent)
        } else {
            Timber.e( "onReadMoreClick: 'headlines' feature not found")
            requireActivity().showToast(AdStrings.toast_an_error_occurred)
        }
    }

    override fun onQuickLinkClicked(
        v: View,
        item: SponsoredLinkItem2,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().onQuickLinkClicked(v, item, position)
    }

    override fun onAddTopicClick(v: View) {
        Timber.e("onAddTopicClick: ")
        com.amplitude.android.utilities.f_2.b0(ManageTopicsActivity::class, requireActivity())
    }

    override fun bindView(v: View, item: SponsoredPostItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().bindView(
            v, item, position
        )
    }
}
