/*
 * Draws one lazy-list row for the AggregatedBinding at the given index. The drawing is delegated
 * to the activity's AggregationHeader, and the expand state lives in a shared snapshot map keyed
 * by boundInterface.
 */
package com.ralvolia.feature.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Aggregation header item content
 */
internal class KoinAggregationItemContent(
    private val items: List<AggregatedBinding>,
    private val expandedAggregations: SnapshotStateMap<String, Boolean>,
    private val activity: KoinGraphActivity
) {
    
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val aggregated = items[index]
        // An absent key and false both read as collapsed, so the first click stores true.
        val isExpanded = expandedAggregations[aggregated.boundInterface] == true
        activity.AggregationHeader(
            aggregated,
            isExpanded,
            { expandedAggregations[aggregated.boundInterface] = !isExpanded }
        )
    }
}
