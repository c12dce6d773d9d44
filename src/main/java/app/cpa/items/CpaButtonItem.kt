/*
 * Holds one button row: an id, an Intent and a fixed label. Any two button items count as the same
 * item, so only areContentsSame tells them apart.
 */
package app.cpa.items

import android.content.Intent
import app.cpa.CpaLayoutRes
import listitem.AdapterItem
import listitem.DiffItem

class CpaButtonItem(val id: Int, val intent: Intent) : AdapterItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_button
    val text: String = "Get on Google Play"

    override fun areContentsSame(newItem: AdapterItem): Boolean = newItem is CpaButtonItem && id == newItem.id && text == newItem.text && intent == newItem.intent

    override fun areItemsSame(newItem: AdapterItem): Boolean = newItem is CpaButtonItem
}
