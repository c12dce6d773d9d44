package items

import android.view.View
import search.items.CpaOfferItem

/**
 * Receives clicks on CPA offer rows.
 */
interface ItemClickHandler {
    fun onCpaOfferClicked(v: View, item: CpaOfferItem, i: Int)
}
