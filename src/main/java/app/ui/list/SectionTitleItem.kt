/*
 * Large section heading row identified only by its title text.
 */
package app.ui.list

import app.search.res.FeatureSearchLayouts
import adapter.AdapterItem
import adapter.DiffItem

class SectionTitleItem(@JvmField val title: String) : AdapterItem, DiffItem {
    val layoutId = FeatureSearchLayouts.feature_search2_item_section_title_large

    override fun viewType(): Int {
        return layoutId
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SectionTitleItem && title == newItem.title
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Titles already match at this point, so the same layout means the heading is unchanged.
        return layoutId == newItem.viewType()
    }
}
