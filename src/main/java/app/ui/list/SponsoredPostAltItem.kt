/*
 * Sponsored post row drawn with the alt layout; since the base matches items by view type, this
 * layout decides which rows count as the same item.
 */
package app.ui.list

import app.search.res.FeatureSearchLayouts
import com.ralvolia.core.search.data.model.SponsoredPost

class SponsoredPostAltItem(
    post: SponsoredPost,
    highlighted: Boolean,
) : SponsoredPostItem(post, highlighted) {
    val layoutId2 = FeatureSearchLayouts.feature_search2_item_sponsored_post_alt
    override fun viewType(): Int {
        return layoutId2
    }
}
