package com.ralvolia.feature.wallpapers.ui

import android.app.Application
import androidx.compose.material.Z1_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.O_2
import androidx.lifecycle.i_2
import androidx.lifecycle.j0_2
import api.WallpapersApi
import com.ralvolia.feature.wallpapers.util.DownloadService
import kotlinx.coroutines.Dispatchers

class WallpapersViewModel(
    application: Application,
    val wallpapersApi: WallpapersApi,
    val downloadService: DownloadService
) : AndroidViewModel(application) {

    /**
     * Every selection is pushed here, and both categoryState and wallpaperUiState are derived from
     * it.
     */
    private val categoryRequests = O_2<WallpapersRequest>()

    private val _downloadState = O_2<Any?>()
    val downloadState: O_2<Any?> = _downloadState

    // Emits the category of every submitted request
    val categoryState = Z1_2(i_2.a(categoryRequests), 6)

    /**
     * Categories are loaded on Dispatchers.IO, off the main thread.
     */
    val categories = i_2.h(Dispatchers.IO, `WallpapersViewModel$categories$1`(this, null), 2)

    val wallpaperUiState = j0_2.b(categoryRequests, C(this, 0))

    /**
     * Reselecting the current category still sends a new page-1 request.
     */
    fun selectCategory(category: String) {
        val newRequest = WallpapersRequest(category, 1)
        categoryRequests.l(newRequest)
    }
}
