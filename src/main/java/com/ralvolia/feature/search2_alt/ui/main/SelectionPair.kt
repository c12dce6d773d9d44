/*
 * Packs the topic list and the optional selected topic into the pair FlatMapLatestBlock
 * destructures.
 */
package com.ralvolia.feature.search2_alt.ui.main

import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

internal object SelectionPair {
    operator fun invoke(topics: List<NewsTopicId>, selectedTopic: NewsTopicId?): Pair<List<NewsTopicId>, NewsTopicId?> =
        topics to selectedTopic
}
