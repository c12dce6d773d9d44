/*
 * Draws one lazy-list group header for the KoinBindingGroup at the given index, using the
 * activity's GroupHeader. The expand state lives in a shared snapshot map keyed by
 * boundClassSimple.
 */
package com.ralvolia.feature.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Group header item content
 */
internal class KoinGroupItemContent(
    private val items: List<KoinBindingGroup>,
    private val expandedGroups: SnapshotStateMap<String, Boolean>,
    private val activity: KoinGraphActivity
) {
    
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val group = items[index]
        // A missing key reads as collapsed. Groups with the same simple class name share one
        // expand flag.
        val isExpanded = expandedGroups[group.boundClassSimple] == true
        activity.GroupHeader(
            group,
            isExpanded,
            { expandedGroups[group.boundClassSimple] = !isExpanded }
        )
    }
}
