/*
 * Wraps the feed's block list, preferences and four callbacks so the grid's item lambda needs only
 * an index. Each call hands the block at that index, plus the same shared state and callbacks, to
 * ContentSectionItem.
 */
package io.fentevan.ui.screen

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.ralvolia.core.ui.recyclerview.loop.helpers.ContentSectionItem
import app.content.Block
import io.fentevan.viewmodel.PreferencesUiState

/** Item content for the feed's staggered grid: renders the block at the given index. */
internal class FeedContentItemLambda(
    private val items: List<Block>,
    private val prefsState: PreferencesUiState,
    private val onArticleClick: (String) -> Unit,
    private val onConfigurationClick: (String) -> Unit,
    private val onSourceToggle: (String) -> Unit,
    private val onTopicToggle: (String) -> Unit,
) {
    /**
     * The item scope argument goes unused. The index must lie within items' bounds, or the list
     * lookup throws.
     */
    @Composable
    operator fun invoke(item: LazyStaggeredGridItemScope, index: Int) {
        ContentSectionItem(
            sectionItem = items[index],
            prefsState = prefsState,
            onArticleClick = onArticleClick,
            onConfigurationClick = onConfigurationClick,
            onSourceToggle = onSourceToggle,
            onTopicToggle = onTopicToggle,
        )
    }
}
