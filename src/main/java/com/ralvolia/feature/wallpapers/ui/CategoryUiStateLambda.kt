/*
 * Suspending block that turns the view model's download-state LiveData into a flow and hands every
 * posted value to a WallpaperDownloadCollector built from the activity, the overlay flag and the
 * selected category.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

class CategoryUiStateLambda(
    private val activity: TabbedWallpapersActivity,
    private val showProgressOverlay: MutableState<Boolean>,
    private val selectedCategory: State<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope):Unit{
        // Reading viewModel.value forces the activity's lazy view model if it was not built yet.
        val flow = activity.viewModel.value.downloadState.asFlow()
        flow.collect(WallpaperDownloadCollector(scope, activity,showProgressOverlay,selectedCategory))

    }
}
