@file:JvmName("SponsoredLinksKt")

package com.ralvolia.feature.search3.ui.components.links

import android.support.v4.media.session.j
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.SuccessState
import com.ralvolia.feature.search3.data.model.SponsoredLinkRow
import com.ralvolia.feature.search3.ui.components.misc.ListItemColumn
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import org.koin.androidx.compose.koinViewModel
import locals.LocalContentPadding

@Composable
fun SponsoredLinkList(
    links: List<SponsoredLink>,
    /** Compact mode lays the links out in a flowing row with half the horizontal padding instead of a lazy column. */
    compact: Boolean,
    onLinkClick: (Int) -> Unit,
    itemContent: (SponsoredLink, (Int) -> Unit) -> Unit,
) {
    // Adapts itemContent to the one-argument slot both layouts take, so every link gets the same
    // onLinkClick.
    val linkContent: @Composable (SponsoredLink) -> Unit = { link -> itemContent(link, onLinkClick) }
    val padding = LocalContentPadding.current
    if (compact) {
        // Compact rows use half the horizontal padding and half the item spacing between lines.
        // For example, 16dp horizontal padding and 8dp spacing give 8dp on each side and 4dp
        // between lines.
        ListItemColumn(
            links,
            linkContent,
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = padding.horizontal / 2f,
                    vertical = padding.vertical,
                ),
            Arrangement.spacedBy(padding.itemSpacing, Alignment.CenterHorizontally),
            Arrangement.spacedBy(padding.itemSpacing / 2f, Alignment.CenterVertically),
            Alignment.CenterVertically,
            0,
            0,
        )
    } else {
        // The full padding goes on all four sides. A plain column: the list sits inside the
        // search screen's lazy list, where a nested vertical lazy list cannot be measured.
        Column(
            modifier = Modifier.fillMaxWidth().padding(PaddingValues(padding.horizontal, padding.vertical, padding.horizontal, padding.vertical)),
            verticalArrangement = Arrangement.spacedBy(padding.itemSpacing),
        ) {
            links.forEach { linkContent(it) }
        }
    }
}

/**
 * Shows a titled list of sponsored links for a [SponsoredLinkRow], framed by its optional native ads.
 * Links are loaded through [SponsoredLinkViewModel]; nothing is shown on error or when no links come back.
 */
@Composable
fun SponsoredLinkRowItem(
    sponsoredLinkRow: SponsoredLinkRow,
    viewModel: SponsoredLinkViewModel = koinViewModel(),
    searchScreenState: SearchScreenState = koinViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Both early returns skip the whole Column, so neither ad is shown when there are no links.
    val links = when (val current = state) {
        // Placeholder entries while loading
        is LoadingState -> List(10) { SponsoredLink.EMPTY.copy(brand = "...") }
        is SuccessState -> current.data?.nullIfEmpty() ?: return
        is ErrorUiState -> return
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Each ad is optional and is only drawn when the row provides it, before or after the
        // list.
        sponsoredLinkRow.adBefore?.let {
            j(it, 0)
        }

        TitledRow(
            title = sponsoredLinkRow.title,
        ) {
            SponsoredLinkList(
                links = links,
                compact = false,
                onLinkClick = { },
                itemContent = { _, _ -> }
            )
        }

        sponsoredLinkRow.adAfter?.let {
            j(it, 0)
        }
    }
}
