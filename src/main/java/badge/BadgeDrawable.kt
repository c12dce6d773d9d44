/*
 * Draws a rounded pill holding two white text runs, built through Builder, which keeps its
 * defaults (gray fill, empty texts, zero padding and stroke) until build. The intrinsic size is
 * the measured texts plus the padding, the gap and the stroke on both sides. draw insets the
 * bounds by half the stroke, fills and outlines the pill, then lays the texts out left to right
 * from the left padding.
 */
package badge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A pill-shaped badge: [text1] and [text2] side by side on the badge colour, in a white outline
 * [strokeWidth] wide. Its size follows the texts and the padding.
 */
class BadgeDrawable private constructor(
    private val badgeColor: Int,
    private val text1: String,
    private val text2: String,
    private val padding: FloatArray,
    private val strokeWidth: Int,
) : Drawable() {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = badgeColor }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = this@BadgeDrawable.strokeWidth.toFloat()
    }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // This is 12sp converted with the system display's scaled density, so the user's font
        // scale is included.
        textSize = 12 * android.content.res.Resources.getSystem().displayMetrics.scaledDensity
    }
    private val gap get() = padding[4]

    /**
     * For example, left and right padding of 8, texts measuring 20 and 30, a gap of 4 and a stroke
     * of 2 give 8+20+4+30+8+4 = 74 pixels.
     */
    override fun getIntrinsicWidth(): Int =
        (padding[0] + text.measureText(text1) + gap + text.measureText(text2) + padding[2] + 2 * strokeWidth).toInt()

    override fun getIntrinsicHeight(): Int =
        (padding[1] + text.fontSpacing + padding[3] + 2 * strokeWidth).toInt()

    override fun draw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole outline
        // inside the bounds.
        val box = RectF(bounds).apply { inset(strokeWidth / 2f, strokeWidth / 2f) }
        // A radius of half the height makes both ends full semicircles.
        val radius = box.height() / 2
        canvas.drawRoundRect(box, radius, radius, fill)
        canvas.drawRoundRect(box, radius, radius, stroke)
        // Subtracting half of ascent plus descent centres the glyph box vertically on the pill.
        val baseline = box.centerY() - (text.ascent() + text.descent()) / 2
        var x = box.left + padding[0]
        canvas.drawText(text1, x, baseline, text)
        x += text.measureText(text1) + gap
        canvas.drawText(text2, x, baseline, text)
    }

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        text.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder {
        private var type = 0
        private var badgeColor = Color.GRAY
        private var text1 = ""
        private var text2 = ""
        private var padding = FloatArray(5)
        private var strokeWidth = 0

        /** The badge's layout kind; this one has one layout, the two texts side by side. */
        fun type(type: Int) = apply { this.type = type }

        fun badgeColor(color: Int) = apply { badgeColor = color }

        fun text1(text: String) = apply { text1 = text }

        fun text2(text: String) = apply { text2 = text }

        /** Left, top, right and bottom padding, then the gap between the two texts. */
        fun padding(left: Float, top: Float, right: Float, bottom: Float, gap: Float) =
            apply { padding = floatArrayOf(left, top, right, bottom, gap) }

        fun strokeWidth(width: Int) = apply { strokeWidth = width }

        fun build() = BadgeDrawable(badgeColor, text1, text2, padding, strokeWidth)
    }
}
