/*
 * Feeds a collector the section states for the selected topic, given the topic list and selection
 * as one pair.
 */
package com.ralvolia.feature.search2_alt.ui.main

import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class FlatMapLatestBlock(private val vm: ContentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<NewsSectionUiState>,
        pair: Pair<List<NewsTopicId>, NewsTopicId?>
    ) {
        val (topics, selected) = pair
        // A null selection yields an empty flow, so nothing is emitted.
        val src = selected?.let { NewsSectionFlow(topics, it, vm).asFlow() }
            ?: emptyFlow()
        collector.emitAll(src)
    }
}
