package tasks

import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import imaging.BitmapWrapper

/**
 * Measures in the background whether the top strip (where the toolbar sits) of the bitmap is
 * light, and hands the answer to [onResult] on the UI thread.
 */
@Suppress("DEPRECATION")
class BitmapLoadTask(val wrapper: BitmapWrapper, val onResult: (Boolean) -> Unit) : AsyncTask<Bitmap, Void, Boolean>() {
    override fun doInBackground(vararg params: Bitmap): Boolean {
        val bitmap = params.firstOrNull() ?: wrapper.bitmap
        val stripHeight = maxOf(1, bitmap.height / 8)
        val stepX = maxOf(1, bitmap.width / 32)
        val stepY = maxOf(1, stripHeight / 8)
        var sum = 0.0
        var count = 0
        for (y in 0 until stripHeight step stepY) for (x in 0 until bitmap.width step stepX) {
            val c = bitmap.getPixel(x, y)
            sum += 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)
            count++
        }
        return count > 0 && sum / count > 160
    }

    override fun onPostExecute(result: Boolean) {
        onResult(result)
    }
}
