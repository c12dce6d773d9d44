/*
 * Builds a NativeAdManager or clears search history, chosen by kind, for ScrollHintFragment. Kind
 * 0 configures an AdMob native source with medium size and the admob_native_search string. It
 * passes that source, the fragment's SearchAdsCache and a kind 2 TopicsListUpdater to the manager,
 * and that updater treats any value it receives as an Int to post to the list. Any other kind,
 * such as the kind 1 instance that TopicsListUpdater gives a dialog builder, clears history
 * through SearchHistoryViewModel.
 */
package app.ui.scrollhint

import app.search.res.FeatureSearchStrings
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel

class TopicsNativeAdFactory(
    private val owner: ScrollHintFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = owner
                val config = NativeAdConfig(
                    com.amplitude.android.utilities.f_2.E(
                        fragment.requireActivity()
                    ),
                    EetNativeAdSize.MEDIUM,
                    fragment.getString(
                        FeatureSearchStrings.admob_native_search
                    )
                )
                val source =
                    AdMobNativeAdSource(
                        config
                    )
                val activity =
                    fragment.requireActivity()
                // Reading lazyUnused.value creates the cache if it does not exist yet.
                val adsCache = fragment.lazyUnused.value as SearchAdsCache
                val listUpdater =
                    TopicsListUpdater(
                        fragment,
                        2
                    )
                return NativeAdManager(
                    activity,
                    source,
                    adsCache,
                    listUpdater
                )
            }
            else -> {
                val value = owner.lazyDependency.value as SearchHistoryViewModel
                value.clearSearchHistory()
                return Unit
            }
        }
    }
}
