/*
 * Turns a notification image Uri into a Bitmap, either from one of this app's drawable resources
 * looked up by name or from a network url loaded through Coil's shared image loader.
 */
package com.ralvolia.core.notifications.work

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.URLUtil

import androidx.core.graphics.drawable.toBitmap

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap

import timber.log.Timber

// Resolves a resource uri of this app (path: type/name) or loads a network url; other uris give null
internal suspend fun getBitmapFromUri(
    uri: Uri,
    context: Context,
): Bitmap? = if (uri.authority == context.packageName && uri.pathSegments.size == 2) {
    (uri.lastPathSegment?.let { identifierEntryName ->
        context.applicationContext.resources.getIdentifier(
            identifierEntryName,
            uri.pathSegments[0],
            uri.authority,
        ).takeIf { it != 0 }?.let { context.applicationContext.getDrawable(it) }
    })?.toBitmap()
} else if (URLUtil.isNetworkUrl("$uri")) {
    try {
        // Network images are requested with the screen width in pixels as their target size.
        val px = context.applicationContext.resources.displayMetrics.widthPixels
        val imageLoader = SingletonImageLoader.get(context.applicationContext)
        val request = ImageRequest.Builder(context.applicationContext)
            .data(uri)
            .size(px)
            .build()

        imageLoader.execute(request).image?.toBitmap()
    } catch (error: Throwable) {
        // Any load error, including a network failure, is logged and becomes null, so the caller
        // posts without that image.
        Timber.w("getBitmapFromUri: failed to load bitmap from uri, ${error.message}")
        null
    }
} else null
