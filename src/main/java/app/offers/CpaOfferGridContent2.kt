/*
 * Lays out a capped list of offers as a grid of equal-width square icon cells inside a
 * horizontally padded column. The offers are cut to the grid's count and split into rows of
 * spanCount. Each row always emits spanCount weighted boxes so that the columns line up. Each
 * filled cell loads the offer icon, and a tap hands the offer and its list position to OfferClick.
 */
package app.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import locals.LocalContentPadding
import coil.compose.AsyncImage
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.ui.screen.SearchScreenState

/**
 * Returns the grid as a ColumnScope lambda instead of drawing it, so the caller can pass it
 * straight in as a Card's content.
 */
internal fun CpaOfferGridContent(
    cpaOfferGrid: CpaOfferGrid,
    offers: List<CpaOffer>,
    spanCount: Int,
    viewModel: SearchScreenState,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalContentPadding.current.horizontal),
        verticalArrangement = Arrangement.spacedBy(cpaOfferGrid.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Caps the offers at the grid's count and splits them into rows. spanCount must be at
        // least 1, because chunked rejects smaller sizes. Example: 7 offers with count 8 and
        // spanCount 3 give rows of 3, 3 and 1.
        val items = offers.take(cpaOfferGrid.count).chunked(spanCount)
        // Cells read offers from their row. The absolute position is still passed to the click.
        items.forEachIndexed { x, row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(cpaOfferGrid.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Always emits spanCount boxes of weight 1f, so a short last row keeps the same
                // column widths as full rows. In the 3, 3, 1 example, the last row gets one image
                // and two empty boxes, and the cell at row 1, column 2 gets position 5.
                repeat(spanCount) { y ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(MaterialTheme.shapes.medium)
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Position in the full offer list, not in the current row
                        val position = x * spanCount + y
                        // Cells whose column is past the end of the row stay empty boxes with no
                        // click handler.
                        row.getOrNull(y)?.let { currentItem ->
                            AsyncImage(
                                currentItem.icon,
                                currentItem.appName,
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .clickable(onClick = OfferClick(viewModel, currentItem, position)),
                            )
                        }
                    }
                }
            }
        }
    }
}
