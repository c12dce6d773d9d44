/*
 * The base for sponsored post cards. Bind shows a skeleton while the post equals EMPTY_POST. Items
 * are matched by layout id, and content is compared by post equality.
 */
package launcher.feed.cards

import app.resources2.ViewIds
import com.ralvolia.core.search.data.model.SponsoredPost
import com.faltenreich.skeletonlayout.SkeletonLayout
import feature.binding.BindingViewHolder
import items.AdapterItem
import items.BindableItem
import items.DiffItem

abstract class SponsoredPostItemBase(val post: SponsoredPost?) : AdapterItem, DiffItem, BindableItem {

    /**
     * The skeleton lookup may return null; a layout without that view is then left unchanged.
     */
    override fun bind(holder: BindingViewHolder) {
        val skeleton = holder.itemView.findViewById<SkeletonLayout>(ViewIds.skeleton_layout)
        if (post == EMPTY_POST) skeleton?.showSkeleton() else skeleton?.showOriginal()
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = (layoutResId == newItem.layoutResId)

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = (newItem is SponsoredPostItemBase) && post == newItem.post

    companion object {

        val EMPTY_POST = SponsoredPost("", "")
    }
}
