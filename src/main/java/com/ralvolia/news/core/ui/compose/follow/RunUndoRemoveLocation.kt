/*
 * Reverses runRemoveLocation by inserting the same location into locationRepository.
 */
package com.ralvolia.news.core.ui.compose.follow

import velreno.VelreNo

internal suspend fun FollowingNewsViewModel.runUndoRemoveLocation(location: VelreNo) {
    locationRepository.insertLocation(location)
}
