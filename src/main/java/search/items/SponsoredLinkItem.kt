package search.items

import adapter.AdapterItem
import app.res.Drawables
import com.ralvolia.core.search.data.model.SponsoredLink
import com.google.firebase.analytics.FirebaseAnalytics

class SponsoredLinkItem(
    val link: SponsoredLink
) : SuggestItem(
    title = link.brand,
    iconRes = Drawables.ic_baseline_link_24,
    tintAttr = com.google.android.material.R.attr.colorControlNormal
) {
    override fun isContentTheSame(other: AdapterItem): Boolean {
        return other is TextSuggestItem && super.isContentTheSame(other)
    }

    /**
     * Reports both category and brand, though only the brand is shown as the title.
     */
    override fun getAnalyticsParams(): Map<String, Any?> {
        return mapOf(
            FirebaseAnalytics.Param.ITEM_CATEGORY to link.category,
            FirebaseAnalytics.Param.ITEM_ID to link.brand
        )
    }
}
