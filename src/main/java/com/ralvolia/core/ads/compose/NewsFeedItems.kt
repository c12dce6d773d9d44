@file:JvmName("NewsFeedItemsKt")

package com.ralvolia.core.ads.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.content.Block
import app.search.res.FeatureSearchStrings
import com.ralvolia.core.ui.recyclerview.loop.helpers.ContentSectionItem
import io.fentevan.ui.components.article.AdPlacement
import io.fentevan.viewmodel.FeedUiState
import io.fentevan.viewmodel.PreferencesUiState

/**
 * The native ad placement of the search news feed, built from the search native ad unit. An ad
 * follows every [AdPlacement.interval] feed items.
 */
@Composable
fun rememberAdConfig(): AdPlacement {
    val adUnitId = stringResource(FeatureSearchStrings.admob_native_search)
    return remember(adUnitId) { AdPlacement(adUnitId, "search_news", 8) }
}

/**
 * Search feed items: the top filter content and the slot under the bar, then each loaded feed
 * block of [uiState], with a native ad slot of [adConfig] after the second block and then after
 * every interval blocks (at most 12 ads). Article clicks go to [onArticleClick] (article id).
 */
fun LazyListScope.newsFeedItems(
    uiState: FeedUiState,
    query: String,
    adConfig: AdPlacement,
    topFilterContent: @Composable () -> Unit,
    underBarSlot: @Composable () -> Unit,
    orientation: Int,
    onArticleClick: (String) -> Unit = {},
) {
    item(key = "top_filter_content") { topFilterContent() }
    item(key = "under_bar_slot") { underBarSlot() }
    val blocks = uiState.items.filterIsInstance<Block>()
    val prefsState = PreferencesUiState()
    var adCount = 0
    blocks.forEachIndexed { index, block ->
        // The block index is part of the key, so two blocks with the same id still get distinct keys.
        item(key = "$query/${block.blockId}/$index", contentType = block.type) {
            ContentSectionItem(
                sectionItem = block,
                prefsState = prefsState,
                onArticleClick = onArticleClick,
                onConfigurationClick = {},
                onSourceToggle = {},
                onTopicToggle = {},
            )
        }
        if (adCount < 12 && (index == 1 || index > 1 && (index - 1) % adConfig.interval == 0)) {
            val adIndex = adCount
            item(key = "native_ad_$adIndex") {
                NativeAd(adConfig.adUnitId, adConfig.screenName)
            }
            adCount++
        }
    }
}
