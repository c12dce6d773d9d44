package app.stream

import android.content.Context
import android.graphics.Bitmap
import tiledview.TileSource

/** A [TileSource] over a loaded [BitmapSource]; [decoder] is that source and holds the preview. */
class BitmapTileSource(context: Context, source: BitmapSource, val buffer: ByteArray) : TileSource {
    @JvmField var decoder: BitmapSource? = source

    override fun getImageWidth(): Int = decoder?.imageWidth ?: 0
    override fun getImageHeight(): Int = decoder?.imageHeight ?: 0
    override fun getRotation(): Int = decoder?.rotation ?: 0
    override fun getPreview(): Bitmap? = decoder?.bitmap
}
