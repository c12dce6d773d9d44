/*
 * A top card that hosts optional content from a TextBinder. On each bind the container is cleared,
 * and then the binder's layout is inflated, bound and added. Items are matched by layout id, and
 * content is compared by column, span count and the elements of the intent array. sectionId and
 * contentBinder are not compared.
 */
package launcher.feed.cards

import android.content.Intent
import android.view.LayoutInflater
import ui.binding.WidgetContainerBinding
import app.resources2.LayoutIds
import feature.binding.BindingViewHolder
import items.AdapterItem
import items.BindableItem
import items.DiffItem

class TopCardItem(
        val sectionId: String,
        val intents: Array<Intent>,
        val columnIndex: Int,
        val spanCount: Int,
        private val contentBinder: TextBinder?
) :
        AdapterItem,
        DiffItem,
        BindableItem {

    override val layoutResId: Int = LayoutIds.ccv_card_top

    override fun bind(holder: BindingViewHolder) {
        val binding = holder.binding as WidgetContainerBinding
        // Clearing first keeps a recycled holder from showing views left over from an earlier
        // bind.
        binding.frameContainer.removeAllViews()
        contentBinder?.run {
            // A layout id of zero means nothing is inflated, and the frame stays empty.
            if (layoutResId != 0) {
                val layout = LayoutInflater.from(holder.itemView.context)
                        .inflate(layoutResId, binding.frameContainer, false)
                // The view is bound before it is attached, so it appears with its content already
                // set.
                bind(layout)
                binding.frameContainer.addView(layout)
            }
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = layoutResId == newItem.layoutResId

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = (newItem is TopCardItem)
            && columnIndex == newItem.columnIndex
            && spanCount == newItem.spanCount
            && intents.contentEquals(newItem.intents)
}
