/*
 * Builds the tap handler for one grid cell. Each call sends a new CpaOfferClick, carrying the
 * offer and its position, through the search screen state.
 */
package app.offers

import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.search3.ui.screen.CpaOfferClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState

@Suppress("FunctionName")
internal fun OfferClick(
    viewModel: SearchScreenState,
    offer: CpaOffer,
    position: Int,
) = object : () -> Unit {

    override fun invoke() {
        val offerClick = CpaOfferClick(offer, position)
        viewModel.sendEvent(offerClick)
    }
}
