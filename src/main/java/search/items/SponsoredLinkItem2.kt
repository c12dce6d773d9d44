/*
 * Adapter item for a sponsored link; subclasses change only the view type.
 */
package search.items

import app.adapter.AdapterItem
import app.adapter.DiffItem
import app.search.res.FeatureSearchLayouts
import com.ralvolia.core.search.data.model.SponsoredLink

open class SponsoredLinkItem2(
    val link: SponsoredLink,
) : AdapterItem, DiffItem {

    val viewType2 = FeatureSearchLayouts.feature_search2_item_sponsored_link_icon

    /**
     * Matches any SponsoredLinkItem2 with an equal link, subclasses included. Identity is decided
     * by view type, so alt rows and plain rows count as different items.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        if (newItem is SponsoredLinkItem2)
            if (this.link == newItem.link)
                return true
        return false
    }

    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }

    override val viewType: Int get() = viewType2

}
