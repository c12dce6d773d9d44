/*
 * Renders the location search result at the given index as a RecentLocationItem. Its follow click
 * is wired to the location callback, and its unfollow click to a SaveLocationAction for that
 * location.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import velreno.VelreNo
import com.ralvolia.news.core.ui.compose.follow.FollowCallback

@Composable
private fun LazyItemScope.LocationSearchItemContent(
    items: List<Map.Entry<VelreNo, Boolean>>,
    onLocationClick: (VelreNo) -> Unit,
    viewModel: LocationSearchViewModel,
    index: Int,
) {
    // The entry's value is the custom flag, which sets remove on the save action.
    val (location, isCustom) = items[index]

    RecentLocationItem(
        location = location,
        isCustom = isCustom,
        onFollowTopicClick = remember(onLocationClick, location) {
            @Suppress("UNCHECKED_CAST")
            (FollowCallback(
                onLocationClick,
                location,
                2
            ) as () -> Unit)
        },
        onUnfollowTopicClick = remember(isCustom, viewModel, location) {
            SaveLocationAction(
                viewModel = viewModel,
                location = location,
                remove = isCustom
            )
        }
    )
}
