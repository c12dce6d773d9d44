/*
 * The standard sponsored post card; all its behavior comes from SponsoredPostItemBase, and only
 * the layout differs.
 */
package launcher.feed.cards

import app.resources2.LayoutIds
import com.ralvolia.core.search.data.model.SponsoredPost

class SponsoredPostItem(post: SponsoredPost) : SponsoredPostItemBase(post) {

    override val layoutResId: Int = LayoutIds.ccv_sponsored_post
}
