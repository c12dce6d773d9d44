/*
 * Deletes a location from locationRepository; runUndoRemoveLocation inserts it back.
 */
package com.ralvolia.news.core.ui.compose.follow

import velreno.VelreNo

internal suspend fun FollowingNewsViewModel.runRemoveLocation(location: VelreNo) {
    locationRepository.deleteLocation(location)
}
