package search.items

import adapter.AdapterItem
import adapter.DiffItem
import com.ralvolia.feature.search.api.action.ActionCard

/**
 * A row showing one action card.
 */
abstract class CardItem(val action: ActionCard) : AdapterItem, DiffItem {
    /** The card this row shows; the same object as [action]. */
    val card: ActionCard get() = action
    val actionCard: ActionCard get() = action
}
