/*
 * Backs a screen with three outputs. The first is the app features this build lists, kept only
 * where a resolved activity provides them. The second is a deduplicated list of photos of the day
 * fetched through the launcher API. The third is a wallpaper download, which Ktor streams into
 * MediaStore while progress is published through mutableState and read through imageState.
 * downloadWallpaper starts streamWallpaper in viewModelScope, and cancelDownload stops it through
 * the shared isLoaded flag, which the read loop checks between packets. The HTTP client belongs to
 * this ViewModel and is closed in onCleared.
 */
package com.ralvolia.feature.search3.ui.screen

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.feature.AppFeatureResolver
import app.brivanex.LorneVanApi

import com.ralvolia.core.ui.state.toState
import com.ralvolia.feature.search3.BuildConfig

import com.ralvolia.api.launcher.model.potd.LorneVan

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.counted
import io.ktor.utils.io.readRemaining

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.io.Source
import kotlinx.io.readByteArray

import timber.log.Timber

class MoreViewModel(
    private val appContext: Context,
    launcherApis: LorneVanApi,
) : ViewModel() {

    /**
     * Connect and socket timeouts are both 15 seconds, so a stalled server ends the download
     * through the failure path.
     */
    private val httpClient = HttpClient(Android) {
        engine {
            connectTimeout = 15_000
            socketTimeout = 15_000
        }
    }

    /** The features this build offers, in its order, among those an activity of the app provides. */
    val appFeatureInfos = flow {
        // Each entry pairs a feature id with the ResolveInfo of the activity that provides it.
        val appFeatureInfos = AppFeatureResolver.findFeatureInfos(appContext)

        // Exclude SPoCo
        val sanitizedAppFeatureInfos = appFeatureInfos.filter { appFeatureInfo ->
            val featureInfo = appFeatureInfo.id
            val resolveInfo = appFeatureInfo.resolveInfo

            // The check is case-sensitive, so an id is dropped only if it holds these substrings
            // in lower case.
            if (featureInfo.contains("spoco") || featureInfo.contains("search")) {
                return@filter false
            }

            // These activities are dropped by class name, even when their feature id passes the
            // check above.
            if (resolveInfo.activityInfo.name.endsWith(".SearchActivity")) {
                return@filter false
            }

            if (resolveInfo.activityInfo.name.endsWith(".EetSearchActivity")) {
                return@filter false
            }

            true
        }

        // The order follows BuildConfig.SEARCH_FEATURES, not the resolver. Names are lowercased
        // with Locale.ROOT so a device locale such as Turkish cannot change the letters. A feature
        // appears only if its lowercased name equals a remaining resolved id exactly.
        emit(
            BuildConfig.SEARCH_FEATURES.map { feature ->
                val featureName = feature.lowercase(Locale.ROOT)
                val searchFeature = SearchFeature.Default[featureName]
                AppFeatureInfo(
                    iconRes = searchFeature.iconRes,
                    featureId = featureName,
                    featureLabel = appContext.getString(searchFeature.title),
                )
            }.filter { info -> sanitizedAppFeatureInfos.any { it.id == info.featureId } }
        )
    }.toState(viewModelScope, emptyList())

    /**
     * Its list is empty when the fetch fails.
     */
    val photosOfTheDay = photosOfTheDay(launcherApis).toState(viewModelScope, emptyList())

    /**
     * Null means no download is shown. Otherwise it holds the photo, the saved uri (null until the
     * file is finished) and a percentage from 0 to 100.
     */
    val mutableState = MutableStateFlow<ImageDownloadProgress?>(null)
    val imageState = mutableState.asStateFlow()

    /** Starts the download of [image]; [imageState] follows its progress. */
    fun downloadWallpaper(image: LorneVan) {
        // This is set before the coroutine starts, so observers see 0 percent at once.
        mutableState.value = ImageDownloadProgress(image, null, 0)
        viewModelScope.launch {
            // Any exception ends the download with a null uri at progress 100.
            runCatching { streamWallpaper(image) }
                .onFailure { throwable ->
                    Timber.e(throwable, "downloadWallpaper: download failed")
                    mutableState.value = ImageDownloadProgress(image, null, 100)
                }
        }
    }

    fun cancelDownload() {
        // The flag stops a running read loop, which then deletes the partly written entry (as
        // the first commit's cancel lambda, MoreContentCancelDownload, sets it).
        isLoaded = true
        // The state is cleared at once. The read loop sees the flag only after its current packet,
        // and then clears the state again.
        mutableState.value = null
    }

    /**
     * Closing the client ends its engine resources. No download can start after this, since
     * viewModelScope is cancelled too.
     */
    override fun onCleared() {
        httpClient.close()
        super.onCleared()
    }


    private fun photosOfTheDay(launcherApis: LorneVanApi) =
        flow {
            val result = runCatching {
                // The argument 10 is passed to the API as given.
                val response = launcherApis.listPhotosOfTheDay(10)
                // A null body counts as a failure, so the flow emits an empty list, not null.
                val photos = response.body() ?: throw IllegalStateException("No photos")
                // When urls repeat, only the first photo with each url is kept.
                val uniquePhotos = photos.distinctBy { it.url }
                return@runCatching uniquePhotos
            }
            // Either branch emits exactly once, so the state gets one value per collection.
            result.fold(
                onSuccess = {
                    emit(it)
                },
                onFailure = { throwable ->
                    Timber.e(throwable, "Failed to fetch photos of the day, ${throwable.message}")
                    emit(emptyList())
                }
            )
        }

    // Set when the running download should be canceled
    var isLoaded = false

    /**
     * Streams the photo into Pictures/LorneVan and reports progress through
     * mutableState.
     */
    private suspend fun streamWallpaper(photo: LorneVan) {
        Timber.d("downloadWallpaper: starting download")

        // This resets a flag left set by an earlier cancel, so this download is not stopped at
        // once.
        isLoaded = false

        var imageDownloadProgress = ImageDownloadProgress(photo, null, 0)
        mutableState.value = imageDownloadProgress

        httpClient
            .prepareGet(photo.url) {}
            .execute { httpResponse ->
                val contentLength = httpResponse.contentLength() ?: 0L
                // counted() keeps a running total of bytes consumed in totalBytesRead, which the
                // progress figure is based on.
                val channel = httpResponse.bodyAsChannel().counted()

                Timber.d("downloadWallpaper: starting download, totalBytes: $contentLength")

                val fileName = "${photo.title}.png"

                // On Android Q and later, the file goes to Pictures/LorneVan and is inserted with
                // IS_PENDING=1, which keeps it hidden until it is marked complete. Older versions
                // get neither column.
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/LorneVan")
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                }

                val resolver = appContext.contentResolver

                // insert can return null. The write block is then skipped and the state stays at 0
                // percent.
                val wallpaperUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                wallpaperUri?.let { uri ->

                    try {
                    resolver.openOutputStream(uri)?.use { outputStream ->

                        while (!isLoaded && channel.isClosedForRead.not()) {

                            // This suspends until bytes arrive or the channel closes, and returns
                            // at most 1024 bytes.
                            val packet: Source = channel.readRemaining(1024L)

                            // The inner loop drains the whole packet before the cancel flag is
                            // checked again.
                            while (!packet.exhausted()) {

                                val bytes: ByteArray = packet.readByteArray()

                                Timber.d("downloadWallpaper: read ${bytes.size} bytes")

                                outputStream.write(bytes)

                                // This is the total since the response started, not the size of
                                // this packet.
                                val downloadedBytes = channel.totalBytesRead
                                Timber.d("downloadWallpaper: downloaded $downloadedBytes bytes")

                                // Percent of the declared length, e.g. 512 of 2048 bytes gives 25.
                                // With no declared length it stays 0 here; completion is then
                                // marked once the channel closes.
                                val roughDownloadingProgress = if (contentLength > 0L) {
                                    // Integer division rounds down, so 2047 of 2048 bytes still
                                    // gives 99. If the server sends more than it declared, the
                                    // value can pass 100, which the >= check below still treats as
                                    // complete.
                                    100 * downloadedBytes / contentLength
                                } else {
                                    0L
                                }

                                // Completion clears every other column so the update sets only
                                // IS_PENDING=0, which makes the file visible. It then publishes
                                // the uri with 100 percent.
                                if (roughDownloadingProgress >= 100) {
                                    Timber.d("downloadWallpaper: download complete")

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        contentValues.clear()
                                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                        resolver.update(uri, contentValues, null, null)
                                    }

                                    mutableState.value = imageDownloadProgress.copy(uri = uri, progress = 100)
                                } else {
                                    Timber.d("downloadWallpaper: progress: $roughDownloadingProgress")
                                    // Only the running copy keeps the progress. The copy that
                                    // marks completion is not stored.
                                    imageDownloadProgress = imageDownloadProgress.copy(progress = roughDownloadingProgress.toInt())
                                    mutableState.value = imageDownloadProgress
                                }
                            }

                            Timber.d("downloadWallpaper: packet exhausted")
                        }

                        // With no declared length, completion is marked here after the channel
                        // closes, unless the download was cancelled.
                        if (!isLoaded && contentLength <= 0L) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                contentValues.clear()
                                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                resolver.update(uri, contentValues, null, null)
                            }
                            mutableState.value = imageDownloadProgress.copy(uri = uri, progress = 100)
                        }
                    }
                    } catch (e: Throwable) {
                        // A failure removes the partial entry. The exception is rethrown so
                        // downloadWallpaper reports it with progress 100 and a null uri.
                        resolver.delete(uri, null, null)
                        throw e
                    }
                }

                // After a cancel, the flag is reset for the next download, the state is cleared
                // and the partly written entry is deleted.
                if (isLoaded) {
                    isLoaded = false

                    mutableState.value = null
                    wallpaperUri?.let { resolver.delete(it, null, null) }

                    Timber.d("downloadWallpaper: download canceled")
                }

                Timber.d("downloadWallpaper: channel closed")
            }
    }
}
