/*
 * Starts the download of one LorneVan through the view model when invoked, then clears the shared
 * progress state to null.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.runtime.MutableState
import com.ralvolia.api.launcher.model.potd.LorneVan

class DownloadWallpaperAction(
    private val viewModel: MoreViewModel,
    private val photo: LorneVan,
    private val state: MutableState<ImageDownloadProgress?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.downloadWallpaper(photo)
        state.value = null
    }
}
