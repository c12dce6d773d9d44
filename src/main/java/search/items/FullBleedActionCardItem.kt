/*
 * Action card row for the full-bleed variant, with a layout of its own.
 */
package search.items

import adapter.AdapterItem
import app.search.res.FeatureSearchLayouts
import com.ralvolia.feature.search.api.action.ActionCard

class FullBleedActionCardItem(action: ActionCard.FullBleed) : CardItem(action) {

    override val layoutRes = FeatureSearchLayouts.feature_search2_item_action_card_full_bleed

    override fun isContentTheSame(other: AdapterItem): Boolean {
        // Same content only for another full-bleed card whose action is equal.
        return other is FullBleedActionCardItem && action == other.action
    }

    override fun isItemTheSame(other: AdapterItem): Boolean = layoutRes == other.layoutRes
}
