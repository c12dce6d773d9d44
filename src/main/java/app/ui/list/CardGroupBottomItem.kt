/*
 * Footer row that closes a card group and carries an optional title and click listener.
 */
package app.ui.list

import android.view.View
import app.search.res.FeatureSearchLayouts
import adapter.AdapterItem

class CardGroupBottomItem(
    sectionId: String,
    @JvmField val title: String?,
    @JvmField val clickListener: View.OnClickListener?
) : SectionItem(sectionId) {
    val layoutId = FeatureSearchLayouts.feature_search2_item_card_group_bottom

    override fun viewType(): Int {
        return layoutId
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // The section check runs first, so rows from other sections fail before their titles are
        // compared.
        return super.areItemsTheSame(newItem) && newItem is CardGroupBottomItem && title == newItem.title
    }

}
