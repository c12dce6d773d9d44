/*
 * Saves an image downloaded over HTTP into the device's shared Pictures storage, under a named
 * subfolder, and returns a Uri for it. On Android Q and later it first queries MediaStore for a
 * matching entry and returns it without downloading. Otherwise it inserts a pending MediaStore
 * row, streams the response body into it, then clears the pending flag. On older versions it
 * writes a plain file, asks the media scanner to index it, and returns a FileProvider Uri. Any
 * thrown error becomes a failed Result instead of propagating.
 */
package com.ralvolia.feature.wallpapers.util

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiKeyInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownloadService(
    httpClient: OkHttpClient,
) {

    /**
     * Every request made by this service goes through this client, which is built from the
     * injected one with one extra interceptor.
     */
    val client: OkHttpClient = httpClient.newBuilder()
        .addInterceptor(ApiKeyInterceptor("User-Agent", "Mozilla/5.0"))
        .build()

    suspend fun downloadWallpaper(
        app: Application,
        url: String,
        fileName: String,
        folderName: String,
        mimeType: String
    ): Result<Uri> {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                val uri = checkUriExists(fileName, folderName, app)

                // Returning here skips the download entirely, so a second call with the same name
                // and folder reuses the first copy.
                if (uri != null) { return Result.success(uri) }
                val relativePath = Environment.DIRECTORY_PICTURES + "/" + folderName

                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    // A pending row stays hidden from other apps until the flag is cleared below,
                    // so a half-written image is never exposed.
                    put(MediaStore.Images.Media.IS_PENDING, true)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                }

                val contentResolver = app.contentResolver
                val collection = MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                )
                val createdUri = contentResolver.insert(collection, contentValues)
                    ?: throw Exception("Failed to create content values")
                val os = contentResolver.openOutputStream(createdUri)
                    ?: throw Exception("Failed to open output stream")

                try {
                    os.use { out ->
                        openInputStream(url).use { inputStream ->
                            withContext(Dispatchers.IO) { inputStream.copyTo(out) }
                        }
                    }
                } catch (e: Throwable) {
                    // Removes the partly written row so no pending entry is left behind; the
                    // rethrow reaches the outer catch and becomes a failed Result.
                    contentResolver.delete(createdUri, null, null)
                    throw e
                }

                // Clearing first makes the update touch only IS_PENDING, not the name, path or
                // date set at insert.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                contentResolver.update(createdUri, contentValues, null, null)

                Result.success(createdUri)
            } else {
                val folder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    folderName
                )
                // The return value is ignored, so an existing folder is fine; a folder that can't
                // be created surfaces later as a failed write.
                folder.mkdirs()
                val finalFile = File(folder, fileName)
                openInputStream(url).use { inputStream ->
                    val outputStream = FileOutputStream(finalFile)
                    // FileOutputStream truncates any existing file of the same name, so a repeat
                    // download overwrites it.
                    outputStream.use { withContext(Dispatchers.IO) { inputStream.copyTo(it) } }
                }

                // Scanning runs asynchronously with no callback, so the image may not be indexed
                // yet when the Result is returned.
                MediaScannerConnection.scanFile(
                    app,
                    arrayOf(finalFile.absolutePath),
                    arrayOf(mimeType),
                    null
                )

                // The authority must match a declared provider, or getUriForFile throws and the
                // outer catch returns a failure.
                val path: Uri = FileProvider.getUriForFile(
                    app,
                    "${app.packageName}.wallpapers.provider",
                    finalFile
                )
                Result.success(path)

            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Looks up an image already saved under the given name and folder in the shared Pictures collection.
    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun checkUriExists(
        fileName: String,
        folderName: String,
        app: Application
    ): Uri? = withContext(Dispatchers.IO) {
        val collection = MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        val selection =
            "${MediaStore.Images.Media.DISPLAY_NAME} = ? AND ${MediaStore.Images.Media.RELATIVE_PATH} = ?"
        // Values bind to the two ? placeholders in order: display name first, then relative path.
        val selectionArgs = arrayOf(fileName, Environment.DIRECTORY_PICTURES + "/" + folderName + "/")
        app.contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) ContentUris.withAppendedId(collection, cursor.getLong(0)) else null
        }
    }

    /**
     * execute() blocks, so the call is moved onto the IO dispatcher.
     */
    private suspend fun openInputStream(url: String): InputStream = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            // Closing releases the connection before failing; on success the open body stream is
            // handed to the caller, who closes it via use.
            response.close()
            throw IOException("Unexpected response code ${response.code}")
        }
        response.body?.byteStream() ?: throw IOException("Empty response body")
    }

}
