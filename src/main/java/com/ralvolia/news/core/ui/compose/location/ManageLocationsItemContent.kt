/*
 * Renders one row of the locations list. The item at the given index becomes a location, which
 * gets a remembered follow callback and a remembered remove action. Both are passed to
 * CurrentLocationItem.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvolia.news.core.ui.compose.follow.FollowCallback

private class ManageLocationsItemContent(
    private val items: List<*>,
    private val onLocationClick: (velreno.VelreNo) -> Unit,
    private val viewModel: ManageLocationsViewModel,
    private val screenName: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any element that is not a VelreNo throws ClassCastException here.
        val location = items[index] as velreno.VelreNo
        // Keyed on the click handler and location, so recompositions reuse the same callback until
        // either changes.
        val follow = remember(onLocationClick, location) {
            FollowCallback(onLocationClick, location, 3)
        }
        val remove = remember(viewModel, location, screenName) {
            RemoveLocationAction(viewModel, location, screenName)
        }
        CurrentLocationItem(location, { follow() }, remove)
    }
}
