/*
 * Suggestion row for a plain search query with a search icon, logged by its text.
 */
package search.items

import adapter.AdapterItem
import app.res.Drawables
import com.google.firebase.analytics.FirebaseAnalytics

class TextSuggestItem(val text: String) : SuggestItem(
    title = text,
    iconRes = Drawables.ic_baseline_search_24,
    tintAttr = com.google.android.material.R.attr.colorControlNormal
) {
    override fun isContentTheSame(other: AdapterItem): Boolean {
        // The text is also the title, so the base comparison covers it.
        return other is TextSuggestItem && super.isContentTheSame(other)
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            FirebaseAnalytics.Param.ITEM_ID to text
        )
    }
}
