/*
 * Header row that opens a card group, matched by sectionId through SectionItem.
 */
package app.ui.list

import app.search.res.FeatureSearchLayouts

class CardGroupTopItem(sectionId: String) : SectionItem(sectionId) {
    val layoutId = FeatureSearchLayouts.feature_search2_item_card_group_top
    override fun viewType(): Int {
        return layoutId
    }
}
