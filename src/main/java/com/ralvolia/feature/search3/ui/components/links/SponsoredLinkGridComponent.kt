/*
 * Collects the sponsored-link view model's UI state and renders a grid section from it. While
 * loading, the grid is filled with sponsoredLinkGrid.count EMPTY placeholder links, and on success
 * the loaded list is used. On an error, or a null or empty list, nothing is emitted. The column
 * count is capped by the number of links, and each non-null adBefore or adAfter value is passed to
 * j around a titled card whose body SponsoredLinkGridContent2 draws.
 */
package com.ralvolia.feature.search3.ui.components.links

import android.support.v4.media.session.j
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import org.koin.androidx.compose.koinViewModel
import locals.LocalContentPadding

@Composable
fun SponsoredLinkGridComponent(
    sponsoredLinkGrid: SponsoredLinkGrid,
    sponsoredLinkViewModel: SponsoredLinkViewModel = koinViewModel(),
    searchViewModel: SearchScreenState = koinViewModel()
) {
    // An early return ends this composable for the current state, so not even the title row or the
    // adBefore and adAfter values are shown.
    val links: List<SponsoredLink> = when (val uiState = sponsoredLinkViewModel.uiState.collectAsState().value) {
        // Empty placeholder tiles while the links are loading
        is LoadingState -> List(sponsoredLinkGrid.count) { SponsoredLink.EMPTY }
        is UiStateSuccess -> (uiState.dataOrNull() as List<SponsoredLink>?)?.nullIfEmpty() ?: return
        is ErrorUiState -> return
    }
    // A short list does not leave empty columns: 2 links with grid columns 4 give 2 columns in a
    // single row.
    val columns = minOf(links.size, sponsoredLinkGrid.columns)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing)
    ) {
        val adBefore = sponsoredLinkGrid.adBefore
        if (adBefore != null) {
            j(adBefore, 0)
        }
        TitledRow(sponsoredLinkGrid.title) {
            Card {
                // Card's content lambda has a ColumnScope receiver, so this is the card's
                // ColumnScope, passed to the content object's invoke.
                SponsoredLinkGridContent2(sponsoredLinkGrid, links, columns, sponsoredLinkViewModel, searchViewModel)(this)
            }
        }
        val adAfter = sponsoredLinkGrid.adAfter
        if (adAfter != null) {
            j(adAfter, 0)
        }
    }
}
