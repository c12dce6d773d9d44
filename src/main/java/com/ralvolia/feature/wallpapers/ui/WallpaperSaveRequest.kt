/*
 * start shows the progress bar and sends all decoding and wallpaper setting to a background
 * thread, then posts the outcome back to the UI thread. cropBitmap runs only on that thread: it
 * decodes just the needed region of the source at a power-of-two sample size, then rotates and
 * scales it. Any exception or null bitmap counts as failure and ends in a toast instead of
 * finishing the activity.
 */
package com.ralvolia.feature.wallpapers.ui

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.View
import app.extensions.showToast
import strings.AdStrings
import timber.log.Timber
import kotlin.concurrent.thread

/**
 * Crops [uri] to [crop] (rotated-image pixels), rotates it by [rotation], scales it to
 * [width] x [height] and sets it as wallpaper. On success the activity finishes with RESULT_OK and
 * its own extras (wallpaper_category, wallpaper_id) as result data.
 */
class WallpaperSaveRequest(
    val activity: WallpaperPreviewActivity,
    val uri: Uri,
    val crop: RectF,
    val rotation: Int,
    val width: Int,
    val height: Int,
) {
    fun start(which: Int) {
        activity.dialog?.dismiss()
        activity.progressBar.visibility = View.VISIBLE
        // which picks the target: 0 is the home screen only, 1 the lock screen only, any other
        // value both.
        val flags = when (which) {
            0 -> WallpaperManager.FLAG_SYSTEM
            1 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        thread(name = "WallpaperSave") {
            val ok = try {
                val bitmap = cropBitmap()
                if (bitmap != null) {
                    WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, flags)
                    true
                } else false
            } catch (e: Exception) {
                Timber.e(e, "failed to set wallpaper")
                false
            }
            activity.runOnUiThread {
                // The activity can be destroyed while the thread runs; its views and result are
                // then left alone.
                if (activity.isDestroyed) return@runOnUiThread
                activity.progressBar.visibility = View.GONE
                if (ok) {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtras(activity.intent))
                    activity.finish()
                } else {
                    activity.showToast(AdStrings.toast_an_error_occurred)
                }
            }
        }
    }

    private fun cropBitmap(): Bitmap? {
        val resolver = activity.contentResolver
        // The stream is closed as soon as the decoder is built; a null stream or decoder means
        // failure.
        val decoder = resolver.openInputStream(uri)?.use {
            @Suppress("DEPRECATION")
            BitmapRegionDecoder.newInstance(it, false)
        } ?: return null
        try {
            // Undo the rotation: map the crop from rotated-image pixels back to source pixels.
            val toRotated = Matrix()
            toRotated.setRotate(rotation.toFloat())
            val bounds = RectF(0f, 0f, decoder.width.toFloat(), decoder.height.toFloat())
            toRotated.mapRect(bounds)
            // Example: rotation 90 on a 400x300 source maps the bounds to (-300, 0, 0, 400);
            // translating by 300 moves the rotated image to 0..300 by 0..400, the space crop is
            // given in, so its inverse maps the crop back to source pixels.
            toRotated.postTranslate(-bounds.left, -bounds.top)
            val toSource = Matrix()
            toRotated.invert(toSource)
            val sourceCrop = RectF(crop)
            toSource.mapRect(sourceCrop)
            val region = Rect()
            sourceCrop.roundOut(region)
            // The region is clipped to the image, and a crop wholly outside it gives null.
            if (!region.intersect(0, 0, decoder.width, decoder.height)) return null
            var sample = 1
            // Sample doubles while a further halving still covers the target. Example: a 4000x3000
            // region with a 1000x1000 target stops at 2 (4000/4=1000 but 3000/4=750), decoding
            // 2000x1500. A non-positive width or height keeps sample 1.
            while (width > 0 && height > 0 && region.width() / (sample * 2) >= width && region.height() / (sample * 2) >= height) sample *= 2
            val part = decoder.decodeRegion(region, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
            val rotated = if (rotation % 360 != 0) {
                Bitmap.createBitmap(part, 0, 0, part.width, part.height, Matrix().apply { setRotate(rotation.toFloat()) }, true)
            } else part
            // A positive size stretches the result to exactly width x height; otherwise the
            // rotated region is returned at its decoded size.
            return if (width > 0 && height > 0) Bitmap.createScaledBitmap(rotated, width, height, true) else rotated
        } finally {
            // Runs on every path, including the early null returns, so the decoder is always
            // released.
            decoder.recycle()
        }
    }
}
