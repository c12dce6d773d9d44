package com.ralvolia.feature.wallpapers.ui

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.lifecycle.i_2
import kotlinx.coroutines.CoroutineScope

class CategoryUiStateLambda(
    private val activity: TabbedWallpapersActivity,
    private val showProgressOverlay: h0_2<Boolean>,
    private val selectedCategory: e1_2<String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends while collecting, so it only returns when the download-state flow ends or the
     * scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope):Unit{
        val flow = i_2.a(activity.viewModel.downloadState)
        flow.collect(WallapperDownloadCollector(scope, activity,showProgressOverlay,selectedCategory))

    }
}
