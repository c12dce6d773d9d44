/*
 * Shows search results as a vertical RecyclerView whose adapter is fed by combining the action
 * cards from the activity's SearchActionsViewModel with the suggestions and CPA offers from the
 * activity's SearchViewModel, observed only while the fragment's view exists. Clicks on cards,
 * suggestions and offers are logged and passed on with the same arguments to the hosting search
 * activity. On pause the list's layout-manager state and scrollState's saved layout state are
 * stored in the activity's savedStates, keyed by the adapter and the scroll callback, and on
 * resume they are read back under the same keys. A companion helper adds a hint button to a given
 * view group and shows a balloon tip anchored below it.
 */
package app.ui.scrollhint

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.PredicateMarginsDecoration
import app.lambdas.SearchItemsCombiner
import app.lambdas.StandardLambdas2
import app.recycler.KeyboardHideListener
import app.res.Drawables
import app.search.res.FeatureSearchColors
import callbacks.LifecycleCallbacks
import items.ItemClickHandler
import items.SuggestClickHandler
import units.dpToPx
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ui.recyclerview.loop.helpers.requireSearchActivity
import com.ralvolia.feature.search2.ui.main.SearchActionsViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recycler.ArticleHandlerHolder
import com.google.android.material.button.MaterialButton
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonClickListener
import recycler.ItemAdapter
import search.items.ActionCardsItem
import search.items.CardClickHandler
import search.items.CardItem
import search.items.ContainerViewModel
import search.items.CpaOfferItem
import search.items.SearchActions
import search.items.SuggestItem
import timber.log.Timber

/** A fragment representing a list of Items. */
class ScrollHintFragment : Fragment(), CardClickHandler, ItemClickHandler, SuggestClickHandler,
    SearchActions, ContainerViewModel, ArticleHandlerHolder {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView; every later use goes
     * through safe calls.
     */
    var recyclerView: RecyclerView? = null

    /** The SearchAdsCache, resolved from this fragment's Koin scope on first read. */
    val lazyUnused: Lazy<SearchAdsCache> = inject()

    /**
     * Activity-scoped, so the suggestions and offers outlive this fragment and are shared with
     * anything else that asks the activity for the same view model.
     */
    private val searchAltViewModel: SearchViewModel by activityViewModel()

    /** The activity's SearchHistoryViewModel; read by the search history rows. */
    val lazyDependency: Lazy<SearchHistoryViewModel> = activityViewModel()

    private val searchViewModel: SearchActionsViewModel by activityViewModel()

    /**
     * Lives as long as the fragment, outlasting each view, and also serves as the key for the
     * list's saved layout-manager state in onPause and onResume.
     */
    val adapter: ItemAdapter = ItemAdapter(this)

    /**
     * Created only on first read; if nothing reads it earlier, onDestroy creates it just to
     * destroy it.
     */
    private val nativeAd by lazy(TopicsNativeAdFactory(this, 0))

    /**
     * Used both as the adapter of scrollState and as the key under which scrollState's saved
     * layout state is kept in the activity.
     */
    val scrollCallback = LifecycleCallbacks(this)
    /**
     * Its savedLayoutState is written in onResume and read in onPause, carrying that state across
     * pauses through the activity.
     */
    val scrollState: ActionCardsItem = ActionCardsItem(
        adapter = scrollCallback,
        paddingHorizontal = dpToPx(6),
        paddingVertical = dpToPx(2))

    /**
     * Each click handler looks up the search activity only when the click arrives, so the fragment
     * must be attached at that moment.
     */
    override fun onCardClick(v: View, item: CardItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().onCardClick(v, item, position)
    }

    override fun onSuggestItemClicked(v: View, item: SuggestItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().onSuggestItemClicked(v, item, position)
    }

    override fun onCpaOfferClicked(v: View, item: CpaOfferItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().onCpaOfferClicked(v, item, position)
    }

    override fun onSuggestItemDeleteClicked(v: View, item: SuggestItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity().onSuggestItemDeleteClicked(v, item, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created with the activity as context and no attribute set, since there is no layout
        // file.
        recyclerView = RecyclerView(requireActivity(), null)
        with(recyclerView!!) {
            // Rv - LinearLayoutManager
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@ScrollHintFragment.adapter
            // Lets items scroll into the 12dp top and 56dp bottom padding instead of being clipped
            // at its edge.
            clipToPadding = false
            setPadding(0, dpToPx(12), 0, dpToPx(56))

            // add margins to our list
            addItemDecoration(PredicateMarginsDecoration(dpToPx(24), dpToPx(24),
                dpToPx(24), dpToPx(16), DecorationPredicate(this, 1)))

            addOnScrollListener(KeyboardHideListener())
        }

        // Combine the action cards with the suggestions and CPA offers.
        io.ktor.util.pipeline.i_2.j(
            (searchViewModel as SearchActionsViewModel).actionCards,
            io.ktor.util.pipeline.i_2.j(
                (searchAltViewModel as SearchViewModel).suggestions,
                (searchAltViewModel as SearchViewModel).cpaOffers,
                StandardLambdas2(12, 0.toByte())
            ),
            SearchItemsCombiner(this, 3)
        ).observe(viewLifecycleOwner, FunctionObserverWrapper(TopicsListUpdater(this, 1)))
        // The combined stream above is observed with viewLifecycleOwner, so updates stop with this
        // view and a recreated view subscribes again here.
        return recyclerView!!
    }

    override fun onDestroyView() {
        // Detaching first releases the RecyclerView's hold on the adapter, which the next view
        // reuses.
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")
        recyclerView?.adapter = null
        (nativeAd as NativeAdManager).destroy()
        // clear
        adapter.items.clear()
        // Clearing and notifying leaves the adapter empty once the fragment is gone.
        adapter.notifyDataSetChanged()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        // Both entries are keyed by objects that live as long as the fragment, so onResume finds
        // them under the same keys.
        requireSearchActivity().savedStates.put(
            adapter,
            recyclerView?.layoutManager?.onSaveInstanceState()
        )
        requireSearchActivity().savedStates.put(
            scrollCallback, scrollState.savedLayoutState
        )
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        // The casts accept a null entry, which is passed on as is.
        recyclerView?.layoutManager?.onRestoreInstanceState(
            requireSearchActivity().savedStates.get(adapter) as Parcelable?
        )
        scrollState.savedLayoutState =
            requireSearchActivity().savedStates.get(scrollCallback) as Parcelable?
    }

    /** Fills the "Clear search history?" dialog: OK clears the search history, Cancel only closes. */
    fun clearHistory(builder: AlertDialog.Builder) {
        com.bumptech.glide.c_2.Q(builder) {}
        // The lambda reads lazyDependency.value, so the history view model is resolved only when
        // that lambda runs.
        com.bumptech.glide.c_2.R(builder) { lazyDependency.value.clearSearchHistory() }
    }

    companion object {
        /**
         * Exposes the method as static to Java callers.
         */
        @JvmStatic
        fun addScrollHintBalloon(fragment: ScrollHintFragment, viewGroup: ViewGroup) {
            // The same two colors are used by the button and the balloon so the two match.
            val backgroundColor = fragment.requireActivity().getColor(FeatureSearchColors.feature_search2_balloon_background)
            val textColor = fragment.requireActivity().getColor(FeatureSearchColors.feature_search2_balloon_text)

            // Built in code with FrameLayout layout params, so viewGroup must lay children out as
            // a FrameLayout for the end gravity and 24dp end margin to apply.
            val scrollHintButton = MaterialButton(fragment.requireActivity()).apply {
                setBackgroundColor(backgroundColor)
                setPadding(dpToPx(8), dpToPx(4), dpToPx(24), dpToPx(4))
                setIconResource(Drawables.ic_baseline_keyboard_double_arrow_left_24)
                iconSize = dpToPx(24)
                iconTint = ColorStateList.valueOf(textColor)
                strokeColor = ColorStateList.valueOf(textColor)
                strokeWidth = dpToPx(1)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(36)).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd = dpToPx(24)
                }
            }

            // Has to be in the hierarchy before the balloon is shown, because the balloon anchors
            // to it.
            viewGroup.addView(scrollHintButton)

            val activity = fragment.requireActivity()
            val builder = Balloon.Builder(activity).apply {
                this.setWidth(BalloonSizeSpec.WRAP)
                this.setHeight(BalloonSizeSpec.WRAP)
                this.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                this.setArrowSize(10)
                // The balloon dismisses itself after 5000 ms if it is not clicked first.
                this.setAutoDismissDuration(5000L)
                this.setBackgroundColor(backgroundColor)
                this.setBalloonAnimation(BalloonAnimation.ELASTIC)
                // 8dp, converted by the balloon with the system display metrics, not the activity's.
                this.setCornerRadius(8f)
                this.setPaddingHorizontal(dpToPx(16))
                this.setText("Scroll left or right to explore more useful tools now!")
                this.setTextColor(textColor)
                this.setTextGravity(Gravity.END)
                this.setTextSize(15f)
                this.setTextTypeface(1)
                // Clicking the balloon also hides the button; GONE makes it stop taking space in
                // viewGroup.
                this.setOnBalloonClickListener(OnBalloonClickListener { scrollHintButton.visibility = View.GONE })
                // Reading viewLifecycleOwner requires the fragment's view to exist, so this helper
                // must run after onCreateView; the balloon then follows that view's lifecycle.
                this.setLifecycleOwner(fragment.viewLifecycleOwner)
            }
            // Shown below the button with no x or y offset.
            builder.build().showAlignBottom(scrollHintButton, 0, 0)
        }
    }
}
