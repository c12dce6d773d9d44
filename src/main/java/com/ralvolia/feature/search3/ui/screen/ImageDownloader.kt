package com.ralvolia.feature.search3.ui.screen

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ralvolia.api.launcher.model.potd.LorneVan
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import timber.log.Timber

/**
 * Saves a photo of the day into Pictures/LorneVan through MediaStore.
 */
class ImageDownloader(private val appContext: Context, private val httpClient: HttpClient) {

    /** Downloads [photo] and returns the uri of the saved image, or null when nothing was saved. */
    suspend fun downloadWallpaper(photo: LorneVan): Uri? {
        val resolver = appContext.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${photo.title}.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/LorneVan")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return null
        try {
            httpClient.prepareGet(photo.url) {}.execute { response ->
                val channel = response.bodyAsChannel()
                resolver.openOutputStream(uri)?.use { out ->
                    while (!channel.isClosedForRead) {
                        val packet = channel.readRemaining(8192L)
                        while (!packet.exhausted()) {
                            out.write(packet.readByteArray())
                        }
                    }
                } ?: error("Cannot write $uri")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
            return uri
        } catch (t: Throwable) {
            Timber.e(t, "downloadWallpaper: failed")
            resolver.delete(uri, null, null)
            throw t
        }
    }
}
