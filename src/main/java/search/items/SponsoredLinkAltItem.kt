/*
 * Sponsored link row that uses the alternate icon layout and inherits its diffing from
 * SponsoredLinkItem2.
 */
package search.items

import com.ralvolia.core.search.data.model.SponsoredLink
import app.search.res.FeatureSearchLayouts

class SponsoredLinkAltItem(link: SponsoredLink) : SponsoredLinkItem2(link) {
    val viewType3: Int = FeatureSearchLayouts.feature_search2_item_sponsored_link_icon_alt

    override val viewType: Int
        get() = viewType3
}
