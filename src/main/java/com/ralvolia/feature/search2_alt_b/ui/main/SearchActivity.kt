/*
 * Builds a search screen on top of an inherited search activity. onCreate inflates the data-bound
 * layout, wires the view model, the input listeners and back handling, and on a fresh start shows
 * the suggestion fragment. showSuggestFragment and showResultsFragment swap one container between
 * two cached fragment instances. collapseSearchBar resets the input and animates layout,
 * background colour and card elevation through the two animator fields. screenBinding is set at
 * the end of onCreate and cleared in onDestroy, so getCurrentFragment, searchInput and
 * animateElevation return null or do nothing outside that window.
 */
package com.ralvolia.feature.search2_alt_b.ui.main

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import callbacks.BackPressedCallback
import callbacks.BackPressAction
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import app.ui.binding.SearchActionCardsBinding
import app.dispatch.SwitchFunction
import app.di.ServiceFactory
import app.closures.NewsTopicsFragment
import app.closures.SearchResultsFragment
import app.search.actions.AnimationUpdateDispatcher
import app.search.actions.CardElevationAnimatorListener
import app.search.actions.SearchEditorActionListener
import app.search.actions.SearchFocusChangeListener
import app.search.actions.SearchViewModelFactory
import app.listeners.MultiClickListener
import app.listeners.SwitchClickListener
import app.ui.scrollhint.FunctionObserverWrapper
import app.search.res.FeatureSearchLayouts
import app.search.res.FeatureSearchViewIds
import strings.AdStrings
import timber.log.Timber
import transition.callbacks.TimedTransition
import app.util2.ComposeUtils

class SearchActivity : com.ralvolia.feature.search2.ui.main.SearchActivity() {

    /**
     * Each fragment is created on its first show and reused afterwards. Both fields start null
     * again when the activity is recreated, so the first show after that builds a new instance.
     */
    var resultsFragment: NewsTopicsFragment? = null
    var suggestFragment: SearchResultsFragment? = null
    internal var screenBinding: SearchActionCardsBinding? = null
    /**
     * Zero means not read yet: animateBackgroundColor fills it from the theme the first time it
     * runs.
     */
    var cachedSurfaceColor: Int = 0

    /**
     * Kept so that starting a new animation cancels the running one instead of letting both write
     * the same property.
     */
    private var elevationAnimator: ValueAnimator? = null
    private var colorAnimator: ValueAnimator? = null

    /**
     * NONE skips locking, so these must only be read on one thread. The factory argument picks the
     * view model type, and the cast throws ClassCastException if the factory returns a different
     * type.
     */
    private val viewModelLazy: Lazy<SearchViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { SearchViewModelFactory(this, 0).invoke() as SearchViewModel }

    val secondaryLazy: Lazy<SearchHistoryViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { SearchViewModelFactory(this, 1).invoke() as SearchHistoryViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ad cache = $adCache")
        // This is the same surface variant colour that animateBackgroundColor starts from.
        window.setBackgroundDrawable(ColorDrawable(ThemeAttrs.getColorSurfaceVariant(this)))
        onBackPressedDispatcher.addCallback(
            BackPressedCallback(this, BackPressAction(this, 12))
        )
        val binding = DataBindingUtil.setContentView<SearchActionCardsBinding>(
            this,
            FeatureSearchLayouts.feature_search2_activity_search_alt_b
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)
        val searchInput = binding.searchInput

        binding.setViewModel(viewModelLazy.value)

        // The listener sits on the root's view tree observer, so it sees focus moves between any
        // views on the screen.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(
            SearchFocusChangeListener(
                binding,
                this,
                0
            )
        )
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Keep the toolbar content clear of the navigation bar
            val navHeightResId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimen does not exist, so the inset then falls back
            // to the 16 dp margin alone.
            val navBarHeight =
                if (navHeightResId > 0) resources.getDimensionPixelSize(navHeightResId) else 0
            // For example, a 126 px bar plus a dpToPx(16) of 48 gives 174 px on both the start and
            // the end inset.
            val spacing = navBarHeight + ComposeUtils.dpToPx(16)
            binding.toolbar.setContentInsetsAbsolute(spacing, spacing)
        }
        binding.searchMagIcon.setOnClickListener(SwitchClickListener(binding, 2))
        binding.searchMicIcon.setOnClickListener(SwitchClickListener(this, 3))
        searchInput.setHint(AdStrings.action_search)
        searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        // Focus is requested after the hint and the editor listener are set, so the screen opens
        // ready to type.
        searchInput.requestFocus()
        binding.backIcon.setOnClickListener(MultiClickListener(2, binding, this))
        // This activity is the row's click handler. onDestroy clears it before dropping the
        // binding.
        binding.actionCardsRow.callbacks = this
        this.screenBinding = binding

        // Observe query changes on the view model
        viewModelLazy.value.query.observe(this, FunctionObserverWrapper(SwitchFunction(binding, 7)))

        // On recreation the fragment manager restores the container itself, so the fragment is
        // only added on a first start.
        if (savedInstanceState == null) {
            showSuggestFragment()
        }
    }

    /**
     * Clears the text and focus, shrinks the input to 64 dp and the bar's start margin to 16 dp,
     * and hides the back icon. It then runs a delayed transition over the root and animates the
     * background to the theme background and the bar to its raised elevation. The margin changes
     * only if the bar's params are MarginLayoutParams.
     */
    fun collapseSearchBar(binding: SearchActionCardsBinding) {
        binding.searchInput.text = null
        binding.searchInput.clearFocus()
        binding.searchInput.updateLayoutParams { height = ComposeUtils.dpToPx(64) }
        binding.searchBar.updateLayoutParams {
            (this as? ViewGroup.MarginLayoutParams)?.marginStart = ComposeUtils.dpToPx(16)
        }
        binding.backIcon.visibility = View.GONE
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        val root = binding.root
        TransitionManager.beginDelayedTransition(
            root as ViewGroup, TimedTransition(
                duration, ServiceFactory(5), ServiceFactory(6)
            )
        )

        animateBackgroundColor(ThemeAttrs.getColorBackground(this))
        animateElevation(true)
    }

    /**
     * Returns null when the binding is gone or the container holds no fragment.
     */
    fun getCurrentFragment(): Fragment? {
        return screenBinding?.fragmentContainer?.getFragment<Fragment>()
    }

    /**
     * Compares by identity with the cached instance, so the replace is skipped only when that
     * exact fragment is showing. commit is asynchronous, so two quick calls can both see the old
     * fragment.
     */
    fun showResultsFragment() {
        if (getCurrentFragment() != null) {
            if (getCurrentFragment() == resultsFragment) return
        }
        if (resultsFragment == null) {
            resultsFragment = NewsTopicsFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            FeatureSearchViewIds.fragment_container,
            resultsFragment!!,
            NewsTopicsFragment::class.java.simpleName
        )
        transaction.commit()
    }

    fun showSuggestFragment() {
        if (getCurrentFragment() != null) {
            if (getCurrentFragment() == suggestFragment) return
        }
        if (suggestFragment == null) {
            suggestFragment = SearchResultsFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            FeatureSearchViewIds.fragment_container,
            suggestFragment!!,
            SearchResultsFragment::class.java.simpleName
        )
        transaction.commit()
    }

    override fun onDestroy() {
        // Removes the suggestion fragment and whatever the container shows in one transaction.
        val tx = supportFragmentManager.beginTransaction()
        suggestFragment?.let { tx.remove(it) }
        // Also remove the fragment currently shown in the container
        getCurrentFragment()?.let { tx.remove(it) }
        // commitAllowingStateLoss is used because state may already be saved by now; a plain
        // commit would throw IllegalStateException after onSaveInstanceState.
        tx.commitAllowingStateLoss()

        // Unhooks the row's reference to this activity before the binding is dropped.
        screenBinding?.actionCardsRow?.callbacks = null

        screenBinding = null
        super.onDestroy()
    }

    /**
     * Overrides the parent's accessor and returns null once onDestroy has cleared the binding.
     */
    override fun searchInput(): EditText? {
        val b = screenBinding
        return b?.searchInput
    }

    /**
     * Always interpolates ARGB channels from the cached surface variant colour, not from the
     * colour currently on screen, to targetColor.
     */
    fun animateBackgroundColor(targetColor: kotlin.Int) {
        if (cachedSurfaceColor == 0) {
            cachedSurfaceColor = ThemeAttrs.getColorSurfaceVariant(this)
        }
        colorAnimator?.cancel()
        colorAnimator = ValueAnimator.ofArgb(cachedSurfaceColor, targetColor).apply {
            addUpdateListener(AnimationUpdateDispatcher(this@SearchActivity, 0))
            start()
        }
    }

    fun animateElevation(targetElevated: kotlin.Boolean) {
        elevationAnimator?.cancel()
        // Cleared first so that the early return below leaves no stale animator behind.
        elevationAnimator = null
        val localBinding = screenBinding
        val searchBar = localBinding?.searchBar ?: return
        // Starts from the bar's current elevation, so an interrupted animation continues from
        // where it stopped. The target is dpToPx(2) when raised and 0 otherwise.
        val elevAnim = ValueAnimator.ofFloat(
            searchBar.cardElevation,
            if (targetElevated) ComposeUtils.dpToPx(2).toFloat() else 0f
        ).apply {
            addUpdateListener(
                CardElevationAnimatorListener(searchBar, targetElevated, this@SearchActivity, 0)
            )
            start()
        }
        elevationAnimator = elevAnim
    }

}
