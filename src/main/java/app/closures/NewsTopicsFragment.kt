/*
 * Shows news topics and their headlines in one RecyclerView built in code, whose headlinesAdapter
 * receives a list combined from topicsViewModel.cpaOffers and selectedTopicViewModel.contentState.
 * TopicsCallbacks kind 0 submits each combined list. A topic tap writes the new selection to
 * selectedTopicState, destroys the current native ad and rebinds the old and new selected rows in
 * topicsAdapter. Scroll positions of both lists are saved in onPause and restored in onResume
 * through savedStates, keyed by adapter instance. The native ad manager is built lazily and
 * destroyed in onDestroy.
 */
package app.closures

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.combine.ListCombiner
import app.decor.PredicateMarginsDecoration
import app.extensions.showToast
import app.feature.AppFeatureResolver
import app.res.AdStrings
import app.search.res.FeatureSearchStrings
import app.news.NewsSectionAdapter
import app.ui.list.ItemBinder
import app.ui.list.SponsoredPostItem
import app.ui.scrollhint.DecorationPredicate
import app.ui.scrollhint.FunctionObserverWrapper
import app.util2.ComposeUtils
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recycler.ArticleHandlerHolder
import recycler.ItemAdapter
import search.items.ContentFetcher
import search.items.NewsArticleClickHandler
import search.items.NewsArticleItem
import search.items.NewsSectionHeaderItem
import timber.log.Timber

/**
 * NewsTopicsFragment — news topics and headlines shown together in one list.
 */
class NewsTopicsFragment : Fragment(), ContentFetcher, ItemBinder, NewsArticleClickHandler, ArticleHandlerHolder {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * becomes a no-op while no view exists.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Scoped to the host activity through Koin, so the state is shared with the activity and
     * survives recreation of this fragment.
     */
    private val topicsViewModel: SearchViewModel by activityViewModel()

    private val selectedTopicViewModel: ContentViewModel by activityViewModel()

    /**
     * Built on first access, which needs an attached activity because requireActivity throws
     * otherwise.
     */
    private val nativeAd by lazy {
        // Its item-changed callback is TopicsCallbacks kind 1, which posts a SwitchRunnable for
        // the changed position onto recyclerView.
        NativeAdManager(
            activity = requireActivity(),
            adSource = AdMobNativeAdSource(
                NativeAdConfig(
                    screenName = com.amplitude.android.utilities.f_2.E(requireActivity()),
                    adSize = EetNativeAdSize.MEDIUM,
                    adUnit = getString(FeatureSearchStrings.admob_native_search)
                )
            ),
            cache = adCache,
            onNotifyItemChanged = TopicsCallbacks(this, 1)
        )
    }

    // ── Adapters ──────────────────────────────────────────────────────────────

    val headlinesAdapter = ItemAdapter(this)
    /**
     * Both adapters are fields rather than view state, so they outlive onDestroyView and keep
     * their items until onDestroy.
     */
    private val topicsAdapter = NewsSectionAdapter(this)
    /**
     * Must be declared after topicsAdapter, because property initializers run in order and an
     * earlier declaration would pass a null adapter.
     */
    val scrollState = NewsSectionHeaderItem(topicsAdapter, ComposeUtils.dpToPx(6))

    /**
     * Resolved lazily by Koin on first access, so nativeAd can reference it even though it is
     * declared later.
     */
    private val adCache: SearchAdsCache by inject()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole view is this RecyclerView, created without a layout resource.
        val view = RecyclerView(requireActivity()).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = headlinesAdapter
            // With clipping off, items draw into the padding, so the last item can scroll clear of
            // the 56dp bottom padding.
            clipToPadding = false
            val rv_0_0_0 = ComposeUtils.dpToPx(0)
            setPadding(0, rv_0_0_0, 0, ComposeUtils.dpToPx(56))

            // Values in dp, converted to pixels below and applied by a decoration that
            // DecorationPredicate kind 2 gates.
            val large = 24
            val small = 16

            addItemDecoration(
                PredicateMarginsDecoration(
                    ComposeUtils.dpToPx(large), ComposeUtils.dpToPx(small),
                    ComposeUtils.dpToPx(large), ComposeUtils.dpToPx(small),
                    callback = DecorationPredicate(this, 2)
                )
            )
        }
        // Kept so that lifecycle methods and callbacks can reach the list after creation.
        recyclerView = view

        // Combine the topic items with the selected topic's content into the list shown by the adapter.
        io.ktor.util.pipeline.i_2.j(
            topicsViewModel.cpaOffers,
            selectedTopicViewModel.contentState.asLiveData(),
            ListCombiner(this, 4)
        ).observe(viewLifecycleOwner, FunctionObserverWrapper(TopicsCallbacks(this, 0)))
        return view
    }

    /**
     * Detaching the adapter drops the view's reference to headlinesAdapter, which lives longer
     * than the view.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * recyclerView is normally already null here, after onDestroyView, so the work is releasing
     * the native ad and emptying the headlines adapter.
     */
    override fun onDestroy() {
        Timber.d("onDestroy: ")
        recyclerView?.adapter = null
        // Because nativeAd is lazy, this call builds the manager first if it was never accessed.
        nativeAd.destroy()
        headlinesAdapter.items.clear()
        headlinesAdapter.notifyDataSetChanged()
        super.onDestroy()
    }

    /**
     * Runs after super, saving the headlines LayoutManager state and the topics scrollState into
     * savedStates under each adapter instance.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        com.bumptech.glide.c_2.S(this).savedStates[headlinesAdapter] = recyclerView?.layoutManager?.onSaveInstanceState()
        com.bumptech.glide.c_2.S(this).savedStates[topicsAdapter] = scrollState.savedLayoutState
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        // A missing entry casts to null, and LinearLayoutManager ignores a null state.
        recyclerView?.layoutManager?.onRestoreInstanceState(com.bumptech.glide.c_2.S(this).savedStates[headlinesAdapter] as Parcelable?)
        scrollState.savedLayoutState = com.bumptech.glide.c_2.S(this).savedStates[topicsAdapter] as Parcelable?
    }

    // ── Adapter binder ────────────────────────────────────────────────────────

    override fun onTopicClick(
        v: View,
        item: NewsTopicId,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        // Logs the tap before the selection changes.
        AnalyticsManager2.logTapWith("news_topic", TopicClickLogger(item, 1))
        // The ad for the previous topic is destroyed before the new topic is published.
        nativeAd.destroy()
        selectedTopicViewModel.selectedTopicState.value = item
        // Only the previous and new rows are rebound. For example, moving from 2 to 5 redraws rows
        // 2 and 5, and tapping the same row notifies it twice.
        val previousPosition = topicsAdapter.selectedPosition
        topicsAdapter.selectedPosition = position
        topicsAdapter.notifyItemChanged(previousPosition)
        topicsAdapter.notifyItemChanged(position)
    }

    override fun onReadMoreClick(v: View) {
        Timber.e("onReadMoreClick: ")
        // A null result means no feature is registered under "headlines", so an error toast is
        // shown instead of starting an activity.
        val intent = AppFeatureResolver.findFeatureIntent(requireActivity(), "headlines")
        if (intent != null) {
            intent.putStartFrom(com.amplitude.android.utilities.f_2.E(requireActivity()))
            startActivity(intent)
        } else {
            Timber.e("onReadMoreClick: 'headlines' feature not found")
            requireActivity().showToast(
                AdStrings.toast_an_error_occurred
            )
        }
    }

    override fun onAddTopicClick(v: View) {
        Timber.e("onAddTopicClick: ")
        com.amplitude.android.utilities.f_2.b0(ManageTopicsActivity::class, requireActivity())
    }

    override fun bindView(
        v: View,
        item: SponsoredPostItem,
        i: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$i")
        // Delegates to the same object that holds savedStates.
        com.bumptech.glide.c_2.S(this).bindView(v, item, i)
    }

    override fun onNewsArticleClick(
        v: View,
        item: NewsArticleItem,
        i: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$i")
        // News article clicks go to the same delegate used by bindView.
        com.bumptech.glide.c_2.S(this).onNewsArticleClick(v, item, i)
    }
}
