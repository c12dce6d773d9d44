/*
 * An entry card for mini games that hosts Compose content inside a ComposeView. All instances
 * count as the same item with equal content, so the onGamesStarted action on a newer item is not
 * treated as a change.
 */
package launcher.feed.cards

import ui.binding.ComposeContainerBinding
import app.resources2.LayoutIds
import app.sections.ScreenContent
import com.ralvolia.news.launcher.custom.CustomContentAction
import feature.binding.BindingViewHolder
import items.AdapterItem
import items.BindableItem
import items.DiffItem
import timber.log.Timber

class MiniGamesEntryItem(val onGamesStarted: CustomContentAction) : AdapterItem, DiffItem, BindableItem {

    override val layoutResId: Int = LayoutIds.ccv_mini_games_entry_card

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = layoutResId == newItem.layoutResId

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem is MiniGamesEntryItem

    /**
     * Each bind logs the adapter position, then sets the Compose content again and passes this
     * item to ScreenContent.
     */
    override fun bind(holder: BindingViewHolder) {
        Timber.d("bind: ${holder.bindingAdapterPosition}")
        (holder.binding as ComposeContainerBinding).composeView.setContent { ScreenContent(this) }
    }
}
