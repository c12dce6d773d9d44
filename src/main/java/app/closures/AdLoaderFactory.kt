/*
 * Returns one of two results chosen by kind when invoked: kind 0 builds a new NativeAdManager for
 * the search results screen, using the fragment's adsCache and HeadlinesCallbacks kind 2 as its
 * item-changed callback. Any other kind clears the results view model's search history and returns
 * Unit.
 */
package app.closures

import app.search.res.FeatureSearchStrings
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize

/**
 * Factories for SearchResultsFragment: [kind] 0 builds its native ad manager,
 * any other kind clears the search history.
 */
class AdLoaderFactory(
    private val fragment: SearchResultsFragment,
    private val kind: Int
) : Function0<Any?> {
    /**
     * The return type is Any? because one class serves both a value-producing kind and a
     * side-effect-only kind.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> NativeAdManager(
            activity = fragment.requireActivity(),
            adSource = AdMobNativeAdSource(
                NativeAdConfig(
                    screenName = com.amplitude.android.utilities.f_2.E(fragment.requireActivity()),
                    adSize = EetNativeAdSize.MEDIUM,
                    adUnit = fragment.getString(FeatureSearchStrings.admob_native_search)
                )
            ),
            cache = fragment.adsCache,
            onNotifyItemChanged = HeadlinesCallbacks(fragment, 2)
        )
        else -> {
            fragment.resultsViewModel.clearSearchHistory()
            // Returned explicitly so the clearing branch still satisfies the Function0<Any?>
            // contract.
            Unit
        }
    }
}
