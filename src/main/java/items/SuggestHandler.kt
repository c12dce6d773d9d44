package items

import android.view.View
import search.items.SponsoredLinkCallbacks
import search.items.SponsoredLinkItem2

/**
 * Receives clicks on the quick-link rows of the suggestion list.
 */
interface SuggestHandler : SponsoredLinkCallbacks {
    fun onQuickLinkClicked(v: View, item: SponsoredLinkItem2, i: Int)
}
