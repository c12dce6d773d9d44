/*
 * Composes sections of CPA offers. offerList observes a view model's state for one list, turns it
 * into the offers to display, and lays out optional ads around a titled row of them. offerCard
 * draws a single offer as a list item whose headline, supporting and leading slots come from
 * OfferContent. Nothing is drawn for a list whose load fails or yields no offers.
 */
package app.offers

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.core.ui.state.ErrorUiState as Failure
import com.ralvolia.core.ui.state.LoadingState as Loading
import com.ralvolia.core.ui.state.UiStateSuccess as Success
import com.ralvolia.feature.search3.data.model.CpaOfferList
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import offerrow.OfferRow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import app.ads.DeferredAction
import locals.LocalContentPadding
import app.util3.CommonUtils

object OffersScreen {

    /**
     * The offers view model is keyed by offers.id, so each list gets its own. Lists that share an
     * id share one.
     */
    @Composable
    fun offerList(
        offers: CpaOfferList,
        level: String = "search",
        session: CpaOffersViewModel = koinViewModel(key = offers.id, parameters = { DeferredAction(offers, 18)() as ParametersHolder }),
        searchState: SearchScreenState = koinViewModel(),
    ) {
        // collectAsState recomposes this function whenever the view model's state changes, so the
        // branch below is evaluated again on every state transition.
        val adSessionState by session.state.collectAsState()

        val offerList = when (adSessionState) {

            // Placeholders while the offers load
            is Loading<*> -> {
                // One CpaOffer.EMPTY per expected offer keeps the row at its final length while
                // loading: a count of 5 gives five placeholders, and a count of 0 gives an empty
                // row under the title.
                MutableList(offers.count) { CpaOffer.EMPTY }
            }

            is Success<*> -> {
                val list = CommonUtils.unwrapState<List<CpaOffer>?>(adSessionState)
                // A null list, or a null result from nullIfEmpty, returns early, so neither the
                // ads nor the title get composed.
                list?.nullIfEmpty() ?: return
            }

            is Failure<*> -> {
                // A failed load draws nothing at all, not even the title.
                return
            }
        }

        // Entries are spaced by the itemSpacing from the padding provided through
        // LocalContentPadding.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing),
        ) {

            // Both ad slots are optional, and each is passed to b_2.j only when it is non-null,
            // before and after the titled row.
            offers.adBefore?.let {
                b_2.j(it, 0)
            }

            // OfferRow receives either the placeholders or the loaded offers, together with the
            // shared screen state.
            TitledRow(
                title = offers.title,
                content = { OfferRow(offerList, searchState) }
            )

            offers.adAfter?.let {
                b_2.j(it, 0)
            }
        }
    }

    @Composable
    fun offerCard(modifier: Modifier = Modifier, offer: CpaOffer) {
        // Starts from the default trailing icon colour and lowers its alpha to 0.7, the same alpha
        // used for the supporting content.
        val trailingIconColor = ListItemDefaults.colors().trailingIconColor.copy(alpha = 0.7f)
        // A transparent container lets whatever lies behind the card show through, and
        // leadingIconColor is left unspecified instead of taking the default tint.
        val colors = ListItemDefaults.colors(
            containerColor = Color.Transparent,
            headlineColor = MaterialTheme.colorScheme.onSurface,
            leadingIconColor = Color.Unspecified,
            supportingColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            trailingIconColor = trailingIconColor,
        )

        // Slot 2 falls into the else branch of OfferContent and so shows the icon; the trailing
        // chevron has no content description.
        ListItem(
            headlineContent = { OfferContent(0, offer) },
            modifier = modifier,
            supportingContent = { OfferContent(1, offer) },
            leadingContent = { OfferContent(2, offer) },
            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
            colors = colors,
        )
    }
}
