/*
 * A sponsored post card for the last slot that carries intents and a grid position; the inherited
 * diff comparison ignores both.
 */
package launcher.feed.cards

import android.content.Intent
import app.resources2.LayoutIds
import com.ralvolia.core.search.data.model.SponsoredPost

class SponsoredPostLastItem(
        val intents: Array<Intent>,
        val rowIndex: Int,
        val columnIndex: Int,
        post: SponsoredPost
) :
        SponsoredPostItemBase(post) {

    override val layoutResId: Int = LayoutIds.ccv_sponsored_post_last
}
