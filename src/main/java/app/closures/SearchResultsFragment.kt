/*
 * Shows search results in a RecyclerView built in code, backed by one ItemAdapter that lives as
 * long as the fragment instance rather than its view. Clicks on cards, suggestions and sponsored
 * links are logged and passed on unchanged to c_2.S(this). The list content combines the query
 * from SearchViewModel with the history from SearchHistoryViewModel and is observed for the view's
 * lifetime. Scroll positions go into c_2.S(this).savedStates on pause and are read back on resume,
 * keyed by the adapter and by scrollStateKey.
 */
package app.closures

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import io.ktor.util.pipeline.i_2
import items.SuggestClickHandler
import items.SuggestHandler
import search.items.CardClickHandler
import search.items.CardItem
import search.items.ContainerViewModel
import search.items.CarouselRow
import search.items.SuggestItem
import search.items.SponsoredLinkItem2
import app.decor.PredicateMarginsDecoration
import app.closures.HeadlinesCallbacks
import app.history.HistoryChipListener
import carousel.CarouselAdapter
import app.recycler.KeyboardHideListener
import app.ui.scrollhint.FunctionObserverWrapper
import app.util2.dpToPx
import recycler.ArticleHandlerHolder
import recycler.ItemAdapter
import timber.log.Timber

class SearchResultsFragment : Fragment(), CardClickHandler, SuggestClickHandler, ContainerViewModel, SuggestHandler, ArticleHandlerHolder,
    HistoryChipListener {

    private val lazyOwner by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { requireActivity() }
    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val searchViewModel: SearchViewModel by activityViewModel()
    internal val resultsViewModel: SearchHistoryViewModel by activityViewModel()

    /**
     * Created once per fragment, so items survive view recreation; each new RecyclerView
     * reattaches it and onDestroyView detaches it.
     */
    internal val adapter = ItemAdapter(this)

    /** Native ads of the results, built by [AdLoaderFactory]. */
    private val adsLoader: NativeAdManager by lazy { AdLoaderFactory(this, 0)() as NativeAdManager }

    internal val adsCache: SearchAdsCache by inject()

    /**
     * Serves only as a map key in savedStates and as the first argument of scrollState.
     */
    private val scrollStateKey = CarouselAdapter(this, 3)

    private val scrollState = CarouselRow(scrollStateKey, 1)

    /**
     * Set in onCreateView and cleared in onDestroyView, so the pause, resume and destroy callbacks
     * reach it through safe calls.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Logs the click and forwards the same arguments to c_2.S(this); the three handlers below
     * follow the same pattern.
     */
    override fun onCardClick(view: View, item: CardItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        c_2.S(this).onCardClick(view, item, position)
    }

    override fun onSuggestItemClicked(view: View, item: SuggestItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        c_2.S(this).onSuggestItemClicked(view, item, position)
    }

    override fun onQuickLinkClicked(view: View, item: SponsoredLinkItem2, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        c_2.S(this).onQuickLinkClicked(view, item, position)
    }


    override fun onSuggestItemDeleteClicked(view: View, item: SuggestItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        c_2.S(this).onSuggestItemDeleteClicked(view, item, position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = RecyclerView(requireActivity()).apply {

            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@SearchResultsFragment.adapter

            // The 24, 24, 24 and 16 dp margins apply only where the predicate finds an item:
            // getOrNull gives null for an index past the end, so such a position gets no margin.
            addItemDecoration(PredicateMarginsDecoration(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(16)) { position -> (adapter as ItemAdapter).items.getOrNull(position) != null })
            // With clipToPadding off, items draw into the 12dp top and 56dp bottom padding while
            // scrolling, and the last item can still scroll clear of the bottom 56dp.
            clipToPadding = false
            setPadding(0, dpToPx(12), 0, dpToPx(56))

            addOnScrollListener(KeyboardHideListener())

        }
        recyclerView = view
        // Show the history only while no query is entered.
        i_2.j(searchViewModel.query, resultsViewModel.history) { query, history ->
            if (query?.query.isNullOrEmpty()) history.orEmpty() else emptyList()
        }.observe(viewLifecycleOwner, FunctionObserverWrapper(HeadlinesCallbacks(this, 1)))
        return view
    }

    /**
     * Detaching the adapter first unregisters the view from the fragment-lived adapter, so the
     * adapter no longer refers to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")
        recyclerView?.adapter = null
        adsLoader.destroy()
        // Clearing the items and then notifying leaves any observer still registered on the
        // adapter with an empty list.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        // Runs after super.onPause; if there is no view, null is stored and replaces any earlier
        // saved state.
        c_2.S(this).savedStates[adapter] = recyclerView?.layoutManager?.onSaveInstanceState()
        c_2.S(this).savedStates[scrollStateKey] = scrollState.savedState
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        // An absent entry yields null, which LinearLayoutManager ignores because it is not its own
        // saved state.
        recyclerView?.layoutManager?.onRestoreInstanceState(c_2.S(this).savedStates[adapter] as Parcelable?)
        scrollState.savedState = c_2.S(this).savedStates[scrollStateKey] as Parcelable?
    }
}
