/*
 * Search screen activity that extends the shared search activity with a collapsible search bar, a
 * fragment container that swaps between a home and a suggestions fragment, and window-color and
 * card-elevation animations. onCreate inflates the binding, wires the input, icons and back
 * handling, and shows the home fragment on a fresh start. A submitted query goes to searchService
 * and is then saved through SearchHistoryViewModel. The binding lives in screenBinding until
 * onDestroy clears it, which is why the other methods reach it with null-safe calls.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import app.search.actions.CardElevationAnimatorListener
import app.search.actions.SearchFocusChangeListener
import callbacks.BackPressedCallback
import com.ralvolia.core.theme.ThemeAttrs
import app.ui.binding.SearchScreenBaseBinding
import app.ui.scrollhint.NewsTopicsFragment
import app.ui.scrollhint.ScrollHintFragment
import app.listeners.MultiClickListener
import app.search.res.FeatureSearchLayouts
import app.search.res.FeatureSearchViewIds
import strings.AdStrings
import timber.log.Timber
import transition.callbacks.TimedTransition
import units.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchActivity : com.ralvolia.feature.search2.ui.main.SearchActivity() {

    /**
     * Created on first show and then reused, so replace puts back the same instance each time.
     */
    var homeFragment: ScrollHintFragment? = null
    var suggestionsFragment: NewsTopicsFragment? = null

    var screenBinding: SearchScreenBaseBinding? = null
    /**
     * Zero means not yet read from the theme; animateBackgroundColor fills it on first use.
     */
    var surfaceVariantColor = 0
    /**
     * Kept so that starting a new animation can cancel the one still running.
     */
    private var cardElevationAnimator: ValueAnimator? = null
    private var backgroundAnimator: ValueAnimator? = null

    /**
     * Not synchronized; the view model is resolved from Koin on first access to actions.
     */
    private val actionsLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<SearchViewModel>() }
    val actions by actionsLazy

    /** The search history, where submitted queries are saved. */
    @JvmField
    val adCacheLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<SearchHistoryViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ad cache = $adCache")
        // The window starts in the surface-variant color, the same start color
        // animateBackgroundColor uses.
        window.setBackgroundDrawable(ColorDrawable(ThemeAttrs.getColorSurfaceVariant(this)))
        // The back callback is handed a lambda that animates the card elevation down to zero.
        val callback = { animateCardElevation(false) }
        onBackPressedDispatcher.addCallback(BackPressedCallback(this, callback))
        val binding: SearchScreenBaseBinding = DataBindingUtil.setContentView(
            this,
            FeatureSearchLayouts.feature_search2_activity_search_alt
        )

        // Without a lifecycle owner the binding would not observe LiveData in the view model.
        binding.lifecycleOwner = this
        binding.viewModel = actions
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(
            SearchFocusChangeListener(
                binding,
                this,
                1
            )
        )
        // In landscape both toolbar insets add the navigation bar height, looked up by resource
        // name; an identifier of 0 means not found and leaves only 16dp. E.g. if 16dp converts to
        // 42px and the bar is 126px, both insets become 168px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val res = resources
            var navBarHeight = 0
            val resourceId: Int = res.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                navBarHeight = res.getDimensionPixelSize(resourceId)
            }
            val inset = 16.dpToPx + navBarHeight
            binding.toolbar.setContentInsetsAbsolute(inset, inset)
        }
        // The magnifier icon replays the IME search action, so it takes the same path as the
        // keyboard's search key.
        binding.searchMagIcon.setOnClickListener {
            binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        binding.searchMicIcon.setOnClickListener { startVoiceRecognition(Bundle()) }

        binding.searchInput.apply {
            setHint(AdStrings.action_search)
            // Returning true consumes the search action; any other action returns false and keeps
            // its default handling.
            setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    updateSearchResultsFragment(textView.text, 0)
                    true
                } else {
                    false
                }
            }
            requestFocus()
        }

        binding.backIcon.setOnClickListener(MultiClickListener(12, binding, this))

        this.screenBinding = binding
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself.
        if (savedInstanceState == null) {
            showHomeFragment()
        }
    }

    /**
     * Searches the trimmed [text] from the search input and saves it in the history; blank text
     * does nothing. [code] is the request code, [DEFAULT_CODE] for a typed query.
     */
    fun updateSearchResultsFragment(text: CharSequence?, code: Int) {
        // Whitespace-only or null text returns early, so nothing is searched or saved; e.g. "
        // cats " becomes "cats".
        val query = text?.trim()?.takeIf { it.isNotEmpty() }?.toString() ?: return
        searchService.performSearch(query, "input")
        // Reading adCacheLazy.value creates the history view model on the first submit; the save
        // itself runs on the IO dispatcher.
        adCacheLazy.value.saveSuggestion(query)
    }

    /** A tap on the search bar ([args] tell where it came from): the input takes the focus. */
    fun onSearchBarClick(args: Bundle) {
        screenBinding?.searchInput?.requestFocus()
    }

    /**
     * Resets the bar to its collapsed look: empties and unfocuses the input, sets its height to
     * 64dp and the bar's start margin to 16dp, hides the back icon, then animates the change.
     */
    fun collapseSearchBar(binding: SearchScreenBaseBinding) {
        with(binding) {
            searchInput.apply {
                text = null
                clearFocus()
                (layoutParams as ViewGroup.LayoutParams).let {
                    it.height = 64.dpToPx
                    // Reassigning layoutParams makes the view request a new layout; changing the
                    // field alone would not.
                    layoutParams = it
                }
            }
            searchBar.apply {
                (layoutParams as ViewGroup.LayoutParams).let {
                    (it as? ViewGroup.MarginLayoutParams)?.marginStart = 16.dpToPx
                    layoutParams = it
                }
            }
            backIcon.isVisible = false
            // The transition runs for the platform's short animation time.
            TransitionManager.beginDelayedTransition(
                root as ViewGroup, TimedTransition(
                    duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
                    onStart = {
                        searchInput.clearFocus()
                    },
                    onEnd = {
                        // hide the keyboard once the bar has collapsed
                        WindowCompat.getInsetsController(window, root).hide(WindowInsetsCompat.Type.ime())
                    }
                )
            )
            // The window fades from surface-variant to the theme background while the card rises
            // to 2dp.
            animateBackgroundColor(ThemeAttrs.getColorBackground(this@SearchActivity))
            animateCardElevation(true)
        }
    }

    /**
     * The fragment now in the container view, or null once the binding is gone.
     */
    val currentFragment: Fragment? get() = screenBinding?.fragmentContainer?.getFragment<Fragment>()

    /**
     * Lets the base class reach the input; null after onDestroy.
     */
    override fun searchInput(): EditText? = screenBinding?.searchInput

    override fun onDestroy() {
        // Both fragments are removed synchronously, allowing state loss since the activity may
        // already have saved its state; this runs before the binding is cleared.
        supportFragmentManager.beginTransaction().apply {
            homeFragment?.let {
                remove(it)
            }
            currentFragment?.let {
                remove(it)
            }
        }.commitNowAllowingStateLoss()
        // Dropped so the destroyed view hierarchy is not kept reachable.
        screenBinding = null
        super.onDestroy()
    }

    fun showSuggestionsFragment() {
        // Returns early when this fragment is already shown, so repeated calls commit no redundant
        // transaction.
        if (currentFragment != null && currentFragment == suggestionsFragment) return
        // Created once and reused, so the non-null assertion below holds.
        if (suggestionsFragment == null) suggestionsFragment = NewsTopicsFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(
                FeatureSearchViewIds.fragment_container,
                suggestionsFragment!!,
                NewsTopicsFragment::class.java.simpleName
            )
        }.commit()
    }


    fun showHomeFragment() {
        // Same guard and reuse as showSuggestionsFragment, for the home fragment.
        if (currentFragment != null && currentFragment == homeFragment) return
        if (homeFragment == null) homeFragment = ScrollHintFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(
                FeatureSearchViewIds.fragment_container,
                homeFragment!!,
                ScrollHintFragment::class.java.simpleName
            )
        }.commit()
    }


    /**
     * Interpolates ARGB from the cached surface-variant color to toColor, cancelling any previous
     * run; each frame goes to WindowColorUpdateListener.
     */
    fun animateBackgroundColor(toColor: Int) {
        // A theme color of fully transparent black also reads as 0 and is simply read again.
        if (surfaceVariantColor == 0) {
            surfaceVariantColor = ThemeAttrs.getColorSurfaceVariant(this)
        }
        backgroundAnimator?.cancel()
        backgroundAnimator =
            ValueAnimator.ofArgb(surfaceVariantColor, toColor).apply {
                addUpdateListener(WindowColorUpdateListener(this@SearchActivity))
                start()
            }
    }

    /**
     * Starts from the card's current elevation, so a reversal mid-animation continues from where
     * it is; the target is 2dp raised or 0 lowered. With no binding the animator field becomes
     * null.
     */
    fun animateCardElevation(toRaised: Boolean) {
        cardElevationAnimator?.cancel()
        cardElevationAnimator = screenBinding?.searchBar?.let { cardView ->
            ValueAnimator.ofFloat(
                cardView.cardElevation,
                if (toRaised) 2.dpToPx.toFloat() else 0f
            ).apply {
                addUpdateListener(
                    CardElevationAnimatorListener(cardView, toRaised, this@SearchActivity, 1)
                )
                start()
            }
        }
    }

    companion object {
        /**
         * The request code used for a query typed into the input, as onEditorAction passes 0.
         */
        const val DEFAULT_CODE = 0
    }

}
