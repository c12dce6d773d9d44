/*
 * Chip item for a news section, made of a label and an optional topic.
 */
package search.items

import app.adapter.AdapterItem
import app.adapter.DiffItem
import app.search.res.FeatureSearchLayouts
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

class NewsSectionChipItem(
    val text: String,
    val topic: NewsTopicId?
) : AdapterItem, DiffItem {
    override val viewType: Int
        get() = FeatureSearchLayouts.feature_search2_item_news_section_chip

    /**
     * Content matches when both the label and the topic are equal. Two null topics count as equal.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        if (newItem is NewsSectionChipItem)
            if (this.text == newItem.text && this.topic == newItem.topic)
                return true
        return false
    }

    /**
     * Any item with the same view type counts as the same item.
     */
    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }

}
