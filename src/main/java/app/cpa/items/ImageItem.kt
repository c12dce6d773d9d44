/*
 * Holds one image URL for the offer screen. Any two image items count as one item. Content matches
 * only on equal URLs.
 */
package app.cpa.items

import app.cpa.CpaLayoutRes
import listitem.AdapterItem
import listitem.DiffItem

class ImageItem(@JvmField val url: String) : AdapterItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_image

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? ImageItem)?.let { it.url == url } == true
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = newItem is ImageItem
}
