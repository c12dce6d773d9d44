/*
 * Holds the header image URL. Any two header items count as one item. Their content matches only
 * when the URLs are equal.
 */
package app.cpa.items

import app.cpa.CpaLayoutRes
import listitem.AdapterItem
import listitem.DiffItem

class HeroImageItem(val url: String) : AdapterItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_hero_image

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? HeroImageItem)?.let { it.url == url } == true
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = newItem is HeroImageItem
}
