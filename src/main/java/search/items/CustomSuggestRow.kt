/*
 * Adapts a CustomSuggestItem into a suggestion row, taking its text, icon and tint, and logs the
 * text as the analytics item ID.
 */
package search.items

import adapter.AdapterItem
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import com.google.firebase.analytics.FirebaseAnalytics

internal class CustomSuggestRow(val item: CustomSuggestItem<*>) :
    SuggestItem(
        title = item.text,
        iconRes = item.icon,
        tintAttr = item.tintAttr
    ) {
    override fun isContentTheSame(other: AdapterItem): Boolean {
        // Compares the wrapped item as well as the base fields; any other row type never has the
        // same content.
        return if (other is CustomSuggestRow) item == other.item && super.isContentTheSame(other)
        else false
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            FirebaseAnalytics.Param.ITEM_ID to item.text
        )
    }
}
