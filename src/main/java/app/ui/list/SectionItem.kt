/*
 * Base for section rows: items match by sectionId, and content matches whenever view types are
 * equal, which subclasses cannot change.
 */
package app.ui.list

import adapter.AdapterItem
import adapter.DiffItem

abstract class SectionItem(val sectionId: String) : AdapterItem, DiffItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SectionItem && sectionId == newItem.sectionId
    }

    final override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return viewType() == newItem.viewType()
    }
}
