/*
 * Lays out sponsored links as a grid inside a card. The first sponsoredLinkGrid.count links are
 * split into rows of columns cells, and each cell is an equal-weight tile with rounded corners. A
 * real link in a tile shows its image, reports an impression, and forwards taps with its grid
 * index to the search screen state. EMPTY placeholders and cells past the end of a short last row
 * show only the tile background. The class holds inputs computed by SponsoredLinkGridComponent and
 * is called like a function from the card's content.
 */
package com.ralvolia.feature.search3.ui.components.links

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import locals.LocalContentPadding

class SponsoredLinkGridContent2(
    val sponsoredLinkGrid: SponsoredLinkGrid,
    val links: List<SponsoredLink>,
    val columns: Int,
    val sponsoredLinkViewModel: SponsoredLinkViewModel,
    val searchViewModel: SearchScreenState
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalContentPadding.current.horizontal),
            verticalArrangement = Arrangement.spacedBy(sponsoredLinkGrid.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the row index of each chunk is used, and each cell looks up its own link by
            // position. For example, 5 links with count 6 and columns 3 give rows 0 and 1.
            links.take(sponsoredLinkGrid.count).chunked(columns).forEachIndexed { rowIndex, _ ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(sponsoredLinkGrid.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every row emits exactly columns cells, so a shorter last row keeps the same
                    // cell widths as full rows.
                    for (column in 0 until columns) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(MaterialTheme.shapes.medium)
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                            contentAlignment = Alignment.Center
                        ) {
                            // Position of this cell in the full list of links
                            val index = rowIndex * columns + column
                            // In a short last row the index runs past the first count links, so
                            // those cells stay as blank tiles.
                            val sponsoredLink = links.take(sponsoredLinkGrid.count).getOrNull(index)
                            if (sponsoredLink != null) {
                                // Placeholder links only render the empty tile
                                if (sponsoredLink != SponsoredLink.EMPTY) {
                                    // The effect is keyed on impurl, so the report runs when the
                                    // cell enters composition and again only if impurl changes,
                                    // not on every recomposition.
                                    LaunchedEffect(sponsoredLink.impurl) {
                                        sponsoredLinkViewModel.reportImpression(sponsoredLink)
                                    }
                                    // The image is square and fills the tile width, and the brand
                                    // serves as its content description.
                                    AsyncImage(
                                        model = sponsoredLink.iurl,
                                        contentDescription = sponsoredLink.brand,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(1f)
                                            .clickable {
                                                // The index is the position in the flattened grid:
                                                // row 1, column 2 with 3 columns gives index 5.
                                                searchViewModel.onSponsoredLinkClick(sponsoredLink, index)
                                            }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
