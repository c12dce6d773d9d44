package app.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Base of the printed sections of a note: draws a section's view into a bitmap of the page width. */
abstract class AdDismissCallback {
    companion object {
        /**
         * Lays [view] out at exactly [width] pixels wide and as tall as its content, and draws it into
         * a new bitmap; null when the view takes no room.
         */
        @JvmStatic
        fun renderViewToBitmap(width: Int, view: View): Bitmap? {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return null
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
