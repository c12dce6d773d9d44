/*
 * Suggestion row for an app feature: it shows the description and icon, passes 0 as the tint
 * attribute and logs the feature id.
 */
package search.items

import adapter.AdapterItem
import app.feature.AppFeatureInfo
import com.google.firebase.analytics.FirebaseAnalytics

class InfoSuggestItem(val info: AppFeatureInfo) :
    SuggestItem(
        title = info.description,
        iconRes = info.iconRes,
        tintAttr = 0
    ) {
    override fun isContentTheSame(other: AdapterItem): Boolean {
        // Only the description and icon are compared, so two features that share both count as the
        // same content even if their ids differ.
        return other is InfoSuggestItem && super.isContentTheSame(other)
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            FirebaseAnalytics.Param.ITEM_ID to info.id
        )
    }
}
