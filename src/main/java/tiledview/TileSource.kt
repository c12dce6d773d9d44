package tiledview

import android.graphics.Bitmap

/** An image shown by the crop view: its full size, its EXIF rotation and a downsampled preview. */
interface TileSource {
    fun getImageWidth(): Int
    fun getImageHeight(): Int
    fun getRotation(): Int
    fun getPreview(): Bitmap?
}
