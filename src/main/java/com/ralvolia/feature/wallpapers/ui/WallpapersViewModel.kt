package com.ralvolia.feature.wallpapers.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import api.WallpapersApi
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.wallpapers.util.DownloadService
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WallpapersViewModel(
    application: Application,
    val wallpapersApi: WallpapersApi,
    val downloadService: DownloadService
) : AndroidViewModel(application) {

    /**
     * Every selection is pushed here, and both categoryState and wallpaperUiState are derived from
     * it.
     */
    private val categoryRequests = MutableLiveData<WallpapersRequest>()

    private val _downloadState = MutableLiveData<Any?>()
    val downloadState: MutableLiveData<Any?> = _downloadState

    // Emits the category of every submitted request
    val categoryState: Flow<String> = flow { categoryRequests.asFlow().collect(CategoryCollector(this)) }

    /**
     * Categories are loaded on Dispatchers.IO, off the main thread.
     */
    val categories: LiveData<NetworkResult<List<String>>> = liveData(Dispatchers.IO) {
        emit(Loading(null))
        try {
            emit(NetworkSuccess(wallpapersApi.getCategories()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(NetworkError(e))
        }
    }

    val wallpaperUiState: LiveData<NetworkResult<WallpapersUiModel>> = categoryRequests.switchMap { request ->
        // Pages after the first keep the data already loaded; page 1 starts from nothing.
        val current = wallpaperUiState.value
        val previousModel = if (request.page != 1 && current != null) current.data else null
        liveData(Dispatchers.IO) {
            emit(Loading(previousModel))
            try {
                val page = wallpapersApi.getWallpapers(request.category, request.page)
                val wallpapers = (previousModel?.wallpapers ?: emptyList()) + page.wallpapers
                emit(NetworkSuccess(WallpapersUiModel(request.page, page.totalHits, wallpapers), request))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emit(NetworkError(e))
            }
        }
    }

    /**
     * Downloads [wallpaper]'s large image into the pictures folder "Wallpapers" (as
     * "wallpaper_<id>.jpg") and posts the Result (the image's Uri, or the failure) to downloadState.
     */
    fun downloadWallpaper(wallpaper: Wallpaper) {
        viewModelScope.launch {
            _downloadState.value = downloadService.downloadWallpaper(
                getApplication(),
                wallpaper.largeImageURL,
                "wallpaper_${wallpaper.id}.jpg",
                "Wallpapers",
                "image/jpeg",
            )
        }
    }

    /**
     * Requests the page after the last loaded one of the current category. Nothing happens while a
     * page is loading, after a failure, or once every available wallpaper is loaded.
     */
    fun loadNextPage() {
        val model = (wallpaperUiState.value as? NetworkSuccess<WallpapersUiModel>)?.data ?: return
        val request = categoryRequests.value ?: return
        if (model.wallpapers.size >= model.available) return
        categoryRequests.value = WallpapersRequest(request.category, model.page + 1)
    }

    /**
     * Reselecting the current category still sends a new page-1 request.
     */
    fun selectCategory(category: String) {
        val newRequest = WallpapersRequest(category, 1)
        categoryRequests.value = newRequest
    }
}
