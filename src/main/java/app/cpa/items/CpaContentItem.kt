/*
 * Wraps the offer content for the app details row. It has no diff checks.
 */
package app.cpa.items

import app.cpa.CpaLayoutRes
import com.ralvolia.core.search.data.model.CpaContent
import listitem.AdapterItem

class CpaContentItem(val content: CpaContent) : AdapterItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_app_details
}
