package avatar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import initials.InitialsDrawableConfig

/**
 * A shape filled with one colour with short text (initials) centred on it, as set up by
 * [InitialsDrawableConfig].
 */
class InitialsDrawable(config: InitialsDrawableConfig) : ShapeDrawable(config.shape) {
    private val text = config.text
    private val fontSize = config.fontSize
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.textColor
        typeface = config.font
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
    }

    init {
        paint.color = config.color
        intrinsicWidth = config.width
        intrinsicHeight = config.height
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        val size = if (fontSize < 0) minOf(r.width(), r.height()) / 2 else fontSize
        textPaint.textSize = size.toFloat()
        // Centre the text's glyph box vertically on the bounds.
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }
}
