/*
 * Previews an offer card built from CpaOffer.EMPTY, with a sample app name and a rating of 4.
 */
package app.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ralvolia.core.search.data.model.CpaOffer

@Composable @Preview
internal fun CpaOfferPreview() {
    val cpaOffer = CpaOffer.EMPTY.copy(
        appName = "Super Duper App",
        rating = 4f
    )
    OffersScreen.offerCard(offer = cpaOffer)
}
