/*
 * Keeps the three card variables and one dirty flag. setVariable or invalidateAll sets the flag
 * and requests a rebind, and executeBindings then copies an Icon action's icon, title and subtitle
 * into the views.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ralvolia.feature.search.api.action.ActionCard
import search.items.CardClickHandler
import search.items.IconActionCardItem

/**
 * Binds an icon action card (feature_search2_item_action_card_icon): icon, title and subtitle of
 * the item's card; a click on the card goes to the click handler. Variables: 6 handler, 7 item,
 * 8 position.
 */
class ItemActionCardIconBinding(root: View, val variant: Int) : ViewDataBinding(null, root, 0) {
    private val views = mapBindings(null, root, 4, null, null)
    val icon = views[1] as ImageView
    val title = views[2] as TextView
    val subtitle = views[3] as TextView
    var clickHandler: CardClickHandler? = null
    var item: IconActionCardItem? = null
    var position: Int? = null
    private var dirty = false

    init {
        views.forEach { (it as View).tag = null }
        setRootTag(root)
        // The listener reads the item, handler and position at tap time, so it needs no rebind.
        // With no item the tap does nothing, and an unset position passes 0.
        root.setOnClickListener { v -> item?.let { clickHandler?.onCardClick(v, it, position ?: 0) } }
    }

    override fun executeBindings() {
        dirty = false
        // No item, or an action that is not ActionCard.Icon, leaves the views showing their
        // previous values.
        val card = item?.action as? ActionCard.Icon ?: return
        icon.setImageResource(card.icon)
        title.text = card.title
        subtitle.text = card.subtitle
        // A null subtitle is GONE, so it takes no space.
        subtitle.visibility = if (card.subtitle == null) View.GONE else View.VISIBLE
    }

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> clickHandler = variable as CardClickHandler?
            7 -> item = variable as IconActionCardItem?
            8 -> position = variable as Int?
            else -> return false
        }
        // Every handled id marks the binding dirty, even ids that no view shows.
        dirty = true
        requestRebind()
        return true
    }
}
