package search.items

import android.view.View
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

/**
 * Click listener of the news topics list: a topic chip, the "read more" row and the "add topic"
 * chip.
 */
interface ContentFetcher {
    fun onTopicClick(v: View, item: NewsTopicId, position: Int)

    fun onReadMoreClick(v: View)

    fun onAddTopicClick(v: View)
}
