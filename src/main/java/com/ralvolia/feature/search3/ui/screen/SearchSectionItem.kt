/*
 * Defines grid items for a more section as singleton functions of scope, Composer and change
 * flags. Each object keeps one composable lambda in a private field and forwards every call
 * through invokeGridItem, which casts that lambda to the three-argument function type and calls
 * it. Two of the items show titled rows and two show native ads.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.search.res.FeatureSearchStrings
import com.ralvolia.feature.search3.data.model.NativeAd
import com.ralvolia.feature.search3.data.model.NativeAdSize
import com.ralvolia.feature.search3.ui.components.misc.TitledRow

/**
 * Calls a composable grid item lambda with its scope, the composer and the change flags.
 */
@Suppress("UNCHECKED_CAST")
private fun invokeGridItem(
    content: @Composable LazyGridItemScope.() -> Unit,
    scope: LazyGridItemScope,
    composer: Composer,
    changed: Int
) {
    (content as Any as (LazyGridItemScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
}

object SearchSectionItem : (LazyGridItemScope, Composer, Int) -> Unit {
    /**
     * The title is a fixed English string rather than a resource, unlike the ad unit ids below.
     */
    private val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledRow("More Apps & Tools", null, MoreSectionContents.moreApps)
    }

    /**
     * The cast in invokeGridItem assumes the composable lambda is, at runtime, a function of
     * receiver, Composer and Int; if it is not, ClassCastException is thrown here.
     */
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        invokeGridItem(content, scope, composer, changed)
}

/**
 * Banner-size native ad item. Its ad unit id is looked up from FeatureSearchStrings each time the
 * ad is emitted.
 */
object BannerAdItem : (LazyGridItemScope, Composer, Int) -> Unit {
    /**
     * This uses placement key app_features_ad with the banner ad unit resource, the same one
     * SearchCardContent kind 1 reads, and passes it to b_2.j with 0.
     */
    private val content: @Composable LazyGridItemScope.() -> Unit = {
        android.support.v4.media.session.b_2.j(
            NativeAd(
                "app_features_ad",
                stringResource(FeatureSearchStrings.admob_native_search_banner),
                "more",
                NativeAdSize.BANNER
            ),
            0
        )
    }

    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        invokeGridItem(content, scope, composer, changed)
}

object LorneVanItem : (LazyGridItemScope, Composer, Int) -> Unit {
    private val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledRow("Photo of the Day", null, MoreSectionContents.lorneVan)
    }

    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        invokeGridItem(content, scope, composer, changed)
}

object PhotoAdItem : (LazyGridItemScope, Composer, Int) -> Unit {
    /**
     * This pairs photo_of_the_day_ad with admob_native_search and the MEDIUM size, matching the
     * resource that SearchCardContent kind 3 reads.
     */
    private val content: @Composable LazyGridItemScope.() -> Unit = {
        android.support.v4.media.session.b_2.j(
            NativeAd(
                "photo_of_the_day_ad",
                stringResource(FeatureSearchStrings.admob_native_search),
                "more",
                NativeAdSize.MEDIUM
            ),
            0
        )
    }

    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        invokeGridItem(content, scope, composer, changed)
}
