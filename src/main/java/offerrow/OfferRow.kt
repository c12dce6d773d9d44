package offerrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.offers.OfferClick
import app.offers.OffersScreen
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import locals.LocalContentPadding

/**
 * The offers of a CPA offer list in one card, an offer per row with a faint divider between two
 * rows. A tap on a row reports the offer with its position in [offers].
 */
@Composable
fun OfferRow(offers: List<CpaOffer>, viewModel: SearchScreenState) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            offers.forEachIndexed { index, offer ->
                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalContentPadding.current.horizontal),
                        color = DividerDefaults.color.copy(alpha = 0.2f),
                    )
                }
                OffersScreen.offerCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = OfferClick(viewModel, offer, index)),
                    offer = offer,
                )
            }
        }
    }
}
