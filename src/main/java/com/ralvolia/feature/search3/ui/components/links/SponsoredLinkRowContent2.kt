/*
 * Renders a sponsored-link row's card body by delegating to SponsoredLinkList. It passes the
 * links, the row's flow flag, the view model's trackImpression as the impression callback, and a
 * click callback that forwards each link and its position to the search screen state.
 */
package com.ralvolia.feature.search3.ui.components.links

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search3.data.model.SponsoredLinkRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState

class SponsoredLinkRowContent2(
    val links: List<SponsoredLink>,
    val row: SponsoredLinkRow,
    val sponsoredLinkViewModel: SponsoredLinkViewModel,
    val searchViewModel: SearchScreenState
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val isFlow = row.flow
        SponsoredLinkList(
            links,
            isFlow,
            sponsoredLinkViewModel::trackImpression,
            { link: SponsoredLink, position: Int -> searchViewModel.onSponsoredLinkClick(link, position) }
        )
    }
}
