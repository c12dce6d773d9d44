/*
 * Suggestion row for a trending topic: it shows and logs the topic's title with a topic icon and
 * passes 0 as the tint attribute.
 */
package search.items

import adapter.AdapterItem
import app.search.res.FeatureSearchDrawables
import com.ralvolia.core.google.model.TrendingSearchItem
import com.google.firebase.analytics.FirebaseAnalytics

class TrendingTopicItem(val topic: TrendingSearchItem) :
    SuggestItem(
        title = topic.title,
        iconRes = FeatureSearchDrawables.feature_search2_ic_suggest_topic_24,
        tintAttr = 0
    ) {
    override fun isContentTheSame(other: AdapterItem): Boolean {
        // Only the title reaches the comparison, so topics with equal titles count as the same
        // content.
        return other is TrendingTopicItem && super.isContentTheSame(other)
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            FirebaseAnalytics.Param.ITEM_ID to topic.title
        )
    }
}
