package app.ui.scrollhint

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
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
import app.callbacks.LifecycleCallbacks
import app.decor.PredicateMarginsDecoration
import app.di2.LambdaSwitch
import app.dimens.Dimensions
import app.lambdas.SearchItemsCombiner
import app.lambdas.StandardLambdas2
import app.recycler.KeyboardHideListener
import app.res.Drawables
import app.search.res.FeatureSearchColors
import units.dpToPx
import app.view.ViewAction
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.NativeAdState
import com.ralvolia.core.ui.recyclerview.loop.helpers.requireSearchActivity
import com.ralvolia.feature.search2.ui.main.SearchActionsViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.google.android.material.button.MaterialButton
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import recycler.ItemAdapter
import search.items.ActionCardsItem
import search.items.CardClickHandler
import search.items.CardItem
import search.items.ContainerViewModel
import search.items.CpaOfferItem
import search.items.FollowingNewsViewModel
import search.items.SearchActions
import search.items.SuggestItem
import timber.log.Timber

/** A fragment representing a list of Items. */
class ScrollHintFragment : Fragment(), CardClickHandler, FollowingNewsViewModel,
    SearchActions, ContainerViewModel {

    private var recyclerView: RecyclerView? = null

    private val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SwitchFunction0(this, 3))

    /**
     * NONE skips locking and assumes these view models are first read from a single thread.
     */
    private val searchAltViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaSwitch(4, this, SwitchFunction0(this, 0))
    )

    private val secondaryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaSwitch(5, this, SwitchFunction0(this, 1))
    )

    private val searchViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaSwitch(6, this, SwitchFunction0(this, 2))
    )

    val adapter: ItemAdapter = ItemAdapter(this)

    private val nativeAd by lazy(NativeAdProvider(this, 0))

    val scrollCallback = LifecycleCallbacks(this, 2)
    val scrollState: ActionCardsItem = ActionCardsItem(
        callbacks = scrollCallback,
        cardMarginStart = dpToPx(6),
        cardMarginEnd = dpToPx(2))

    override fun onItemClick(v: View, item: CardItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity(this).onItemClick(v, item, position)
    }

    override fun onItemClickAlt(v: View, item: SuggestItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity(this).onItemClickAlt(v, item, position)
    }

    override fun onItemClickK(v: View, item: CpaOfferItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity(this).onItemClickK(v, item, position)
    }

    override fun onItemClickLast(v: View, item: SuggestItem, position: Int) {
        Timber.d("onItemClick: item=$item, position=$position")
        requireSearchActivity(this).onItemClickLast(v, item, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list is built in code rather than inflated and is held in a field so onPause,
        // onResume and onDestroy can reach it.
        recyclerView = RecyclerView(requireActivity(), null)
        with(recyclerView!!) {
            // Rv - LinearLayoutManager
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@ScrollHintFragment.adapter
            // With clipping off, items scroll through the 12dp top and 56dp bottom padding, and
            // the last item can still be scrolled clear of the bottom 56dp.
            clipToPadding = false
            setPadding(0, dpToPx(12), 0, dpToPx(56))

            // add margins to our list
            addItemDecoration(PredicateMarginsDecoration(dpToPx(24), dpToPx(24),
                dpToPx(24), dpToPx(16), CpaInstallsViewModel(this, 1)))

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
        ).observe(viewLifecycleOwner, FeedRepositoryImpl(ReloadBehavior(this, 1)))
        // This is never null here because it is assigned at the top of this method.
        return recyclerView!!
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")
        // The adapter is a fragment field and outlives the view, so it is detached from the
        // RecyclerView first; the clear and notify below then leave no list to rebind.
        recyclerView?.adapter = null
        ((nativeAd as NativeAdManager) as NativeAdState).destroy()
        // clear
        adapter.items.clear()
        // This keeps the adapter's reported count in step with the now empty item list.
        adapter.notifyDataSetChanged()

        // The superclass call comes last, after this fragment's own cleanup has run.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        // The list position is kept on the activity, keyed by this fragment's adapter and scroll
        // callback objects, so it can be read back in onResume after the view is rebuilt.
        requireSearchActivity(this).savedListStates.put(
            adapter,
            recyclerView?.layoutManager?.onSaveInstanceState()
        )
        requireSearchActivity(this).savedListStates.put(
            scrollCallback, scrollState.savedLayoutState
        )
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        // The cast to a nullable Parcelable lets a first resume, with nothing stored yet, pass
        // null instead of throwing.
        recyclerView?.layoutManager?.onRestoreInstanceState(
            requireSearchActivity(this).savedListStates.get(adapter) as Parcelable?
        )
        scrollState.savedLayoutState =
            requireSearchActivity(this).savedListStates.get(scrollCallback) as Parcelable?
    }

    companion object {
        @JvmStatic
        fun addScrollHintBalloon(fragment: ScrollHintFragment, viewGroup: ViewGroup) {
            val backgroundColor = fragment.requireActivity().getColor(FeatureSearchColors.feature_search2_balloon_background)
            val textColor = fragment.requireActivity().getColor(FeatureSearchColors.feature_search2_balloon_text)

            val scrollHintButton = MaterialButton(fragment.requireActivity()).apply {
                setBackgroundColor(backgroundColor)
                setPadding(dpToPx(8), dpToPx(4), dpToPx(24), dpToPx(4))
                setIconResource(Drawables.ic_baseline_keyboard_double_arrow_left_24)
                iconSize = dpToPx(24)
                iconTint = ColorStateList.valueOf(textColor)
                strokeColor = ColorStateList.valueOf(textColor)
                strokeWidth = dpToPx(1)
                // Gravity and marginEnd only take effect when viewGroup is a FrameLayout; the
                // height is fixed at 36dp.
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(36)).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd = dpToPx(24)
                }
            }

            // The button is attached before the balloon is shown, because the balloon uses it as
            // its anchor.
            viewGroup.addView(scrollHintButton)

            val activity = fragment.requireActivity()
            val builder = Balloon.Builder(activity).apply {
                this.b = Dimensions.resolve(Int.MIN_VALUE, 1)
                this.a()
                this.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                this.p = Dimensions.resolve(10, 1)
                // The balloon dismisses itself after 5000 ms, which is 5 seconds.
                this.setAutoDismissDuration(5000L)
                this.v = backgroundColor
                this.setBalloonAnimation(BalloonAnimation.ELASTIC)
                // 8dp is converted to pixels using the system display metrics, not the activity's.
                this.w = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                )
                this.b(dpToPx(16))
                this.c()
                this.setText("Scroll left or right to explore more useful tools now!")
                this.y = textColor
                this.B = Gravity.END
                this.z = 15f
                this.A = 1
                this.O = com.skydoves.balloon.l_2(ViewAction(scrollHintButton, 10))
                // Tying the balloon to the view lifecycle lets it be dismissed when the fragment's
                // view is destroyed.
                this.setLifecycleOwner(fragment.viewLifecycleOwner)
            }
            Balloon(activity, builder).n(scrollHintButton, 0, 0)
        }
    }
}
