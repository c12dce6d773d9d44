package app.stream

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/**
 * An image to preview: [loadInBackground] reads its size and rotation and decodes a downsampled
 * [bitmap], then sets [state] to LOADED (or ERROR_LOADING).
 */
abstract class BitmapSource {
    enum class State { NOT_LOADED, LOADED, ERROR_LOADING }

    /** Hands out a reusable mutable bitmap of at least the given pixel count, or null. */
    fun interface InBitmapProvider {
        fun forPixelCount(count: Int): Bitmap?
    }

    @JvmField var state: State = State.NOT_LOADED
    @JvmField var bitmap: Bitmap? = null
    @JvmField var imageWidth: Int = 0
    @JvmField var imageHeight: Int = 0
    @JvmField var rotation: Int = 0

    abstract fun openStream(): InputStream?
    abstract fun readRotation(): Int

    fun loadInBackground(provider: InBitmapProvider?): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        openStream()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            state = State.ERROR_LOADING
            return false
        }
        imageWidth = bounds.outWidth
        imageHeight = bounds.outHeight
        rotation = readRotation()
        var sample = 1
        while (imageWidth / (sample * 2) >= MAX_PREVIEW_SIZE || imageHeight / (sample * 2) >= MAX_PREVIEW_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply {
            inSampleSize = sample
            inMutable = true
            inBitmap = provider?.forPixelCount((imageWidth / sample) * (imageHeight / sample))
        }
        val decoded = try {
            openStream()?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IllegalArgumentException) {
            // The offered bitmap did not fit: decode into a fresh one.
            options.inBitmap = null
            openStream()?.use { BitmapFactory.decodeStream(it, null, options) }
        }
        bitmap = decoded
        state = if (decoded != null) State.LOADED else State.ERROR_LOADING
        return decoded != null
    }

    companion object {
        const val MAX_PREVIEW_SIZE = 2048
    }
}
