/*
 * Sponsored post row with a highlight flag, whose layout subclasses replace by overriding
 * viewType.
 */
package app.ui.list

import app.search.res.FeatureSearchLayouts
import adapter.AdapterItem
import adapter.DiffItem
import com.ralvolia.core.search.data.model.SponsoredPost

open class SponsoredPostItem(
    @JvmField val post: SponsoredPost,
    @JvmField val highlighted: Boolean,
) : AdapterItem, DiffItem {

    val layoutId = FeatureSearchLayouts.feature_search2_item_sponsored_post
    override fun viewType(): Int {
        return layoutId
    }

    /**
     * Any two rows with the same view type count as the same item, even when their posts differ.
     */
    final override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return viewType() == newItem.viewType()
    }

    final override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // highlighted is not compared, so a change in highlight alone counts as unchanged content.
        return newItem is SponsoredPostItem && post == newItem.post
    }
}
