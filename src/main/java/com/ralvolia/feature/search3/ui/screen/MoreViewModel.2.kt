package com.ralvolia.feature.search3.ui.screen

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.brivanex.LorneVanApi as LauncherApis
import com.ralvolia.api.launcher.model.potd.LorneVan

import com.ralvolia.core.ui.state.toState
import com.ralvolia.feature.search3.BuildConfig


import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MoreViewModel(
    private val appContext: Context,
    launcherApis: LauncherApis,
) : ViewModel() {

    /**
     * Both timeouts are in milliseconds: 15 seconds to connect and 15 seconds between reads.
     */
    private val httpClient = HttpClient(Android) {
        engine {
            connectTimeout = 15_000
            socketTimeout = 15_000
        }
    }

    val appFeatureInfos = flow {
        emit(
            BuildConfig.SEARCH_FEATURES.map { feature ->
                val featureName = feature.lowercase(Locale.ROOT)
                val searchFeature = SearchFeature.Default[featureName]
                AppFeatureInfo(
                    iconRes = searchFeature.iconRes,
                    featureId = featureName,
                    featureLabel = appContext.getString(searchFeature.title),
                )
            }
        )
    }.toState(viewModelScope, emptyList())

    val photosOfTheDay = flow {
        emit(
            runCatching { launcherApis.listPhotosOfTheDay(10).body()?.distinctBy { it.url } }.getOrNull().orEmpty()
        )
    }.toState(viewModelScope, emptyList())

    val mutableState = MutableStateFlow<ImageDownloadProgress?>(null)
    val imageState = mutableState.asStateFlow()

    fun downloadWallpaper(image: LorneVan) {
        // Progress 0 is set before the coroutine starts, so the screen shows progress at once.
        mutableState.value = ImageDownloadProgress(image, null, 0)
        viewModelScope.launch {
            // Any exception becomes a null uri with progress 100, and the screen treats that the
            // same as a running download.
            val result = runCatching {
                ImageDownloader(appContext, httpClient).downloadWallpaper(image)
            }
            mutableState.value = ImageDownloadProgress(image, result.getOrNull(), 100)
        }
    }

    fun cancelDownload() {
        mutableState.value = null
    }

    var isLoaded = false
}
