/*
 * Suggestion row for a past query, shown with a history icon and logged by its text.
 */
package search.items

import adapter.AdapterItem
import app.res.Drawables
import com.google.firebase.analytics.FirebaseAnalytics

internal class HistorySuggestItem(val text: String) :
    SuggestItem(
        title = text,
        iconRes = Drawables.ic_baseline_history_24,
        tintAttr = com.google.android.material.R.attr.colorControlNormal
    ) {

    /**
     * Overrides the base default of false.
     */
    override val dismissible = true

    override fun isContentTheSame(other: AdapterItem): Boolean {
        // The text is also the title, so the base comparison already covers it.
        return other is HistorySuggestItem && super.isContentTheSame(other)
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            FirebaseAnalytics.Param.ITEM_ID to text
        )
    }
}
