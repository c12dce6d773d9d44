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
        // The link is compared too: a click opens the bound item's link, so a link that keeps its
        // brand but changes its address must still rebind.
        return other is SponsoredLinkItem && link == other.link && super.isContentTheSame(other)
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
