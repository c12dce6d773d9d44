/*
 * Sponsored post row drawn with the alt_b layout; since the base matches items by view type, this
 * layout decides which rows count as the same item.
 */
package app.ui.list

import app.search.res.FeatureSearchLayouts
import com.ralvolia.core.search.data.model.SponsoredPost

class SponsoredPostAltBItem(
    post: SponsoredPost,
    highlighted: Boolean,
) : SponsoredPostItem(post, highlighted) {
    val layoutId3 = FeatureSearchLayouts.feature_search2_item_sponsored_post_alt_b
    override fun viewType(): Int {
        return layoutId3
    }
}
