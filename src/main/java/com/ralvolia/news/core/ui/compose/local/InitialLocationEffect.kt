/*
 * Starts the local feed whenever the initial location changes: a given location is selected and
 * its first page requested, while null asks the view model to locate automatically.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import velreno.VelreNo

@Composable
internal fun InitialLocationEffect(initialLocation: VelreNo?, viewModel: LocalNewsViewModel) {
    LaunchedEffect(initialLocation) {
        if (initialLocation != null) {
            viewModel.selectedLocation.value = initialLocation
            viewModel.loadFirstPage(LocalRequest(initialLocation))
        } else {
            viewModel.autoLocate()
        }
    }
}
