package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import app.search.res.FeatureSearchStrings
import com.ralvolia.feature.search3.data.model.NativeAd
import com.ralvolia.feature.search3.data.model.NativeAdSize
import com.ralvolia.feature.search3.ui.components.misc.TitledRow

/**
 * Grid item showing the More Apps & Tools row. The scope argument is never read.
 */
object SearchSectionItem : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and the composer's B() holds, only T() runs and
        // nothing is emitted. Any other bit pattern always emits the row.
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            TitledRow("More Apps & Tools", null, MoreSectionContents.moreApps, composer, 390, 2)
        }
    }
}

/**
 * Banner-size native ad item. Its ad unit id is looked up from FeatureSearchStrings through the
 * composer each time the ad is emitted.
 */
object BannerAdItem : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            android.support.v4.media.session.b_2.j(
                NativeAd(
                    "app_features_ad",
                    org.slf4j.helpers.g_2.n0(composer, FeatureSearchStrings.admob_native_search_banner),
                    "more",
                    NativeAdSize.BANNER
                ),
                0, composer, 0
            )
        }
    }
}

object LorneVanItem : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            TitledRow("Photo of the Day", null, MoreSectionContents.lorneVan, composer, 390, 2)
        }
    }
}

/**
 * Medium-size counterpart of BannerAdItem, with its own placement name and ad unit string.
 */
object PhotoAdItem : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            android.support.v4.media.session.b_2.j(
                NativeAd(
                    "photo_of_the_day_ad",
                    org.slf4j.helpers.g_2.n0(composer, FeatureSearchStrings.admob_native_search),
                    "more",
                    NativeAdSize.MEDIUM
                ),
                0, composer, 0
            )
        }
    }
}
