/*
 * Deletes its one held location through the view model's repository when invoked.
 */
package com.ralvolia.news.core.ui.compose.location

import velreno.VelreNo

internal class DeleteLocationBlock(
    private val viewModel: LocationSearchViewModel,
    private val location: VelreNo,
) {
    suspend fun invoke() {
        viewModel.repository.deleteLocation(location)
    }
}
