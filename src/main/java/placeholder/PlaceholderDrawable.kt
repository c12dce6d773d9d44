/*
 * Draws a placeholder: a surface-variant fill, a faint rounded outline inset from the edges, and
 * an optional bold label shrunk to fit and centred. Theme colours are read once at construction,
 * while the label size is reset and refitted on each draw.
 */
package placeholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import app.util2.dp
import app.util2.sp
import com.ralvolia.core.theme.ThemeAttrs

class PlaceholderDrawable(context: Context, private val label: String?) : Drawable() {
  private val backgroundColor = ThemeAttrs.getColorSurfaceVariant(context)
  private val strokePaint: Paint
  private val textPaint: TextPaint

  init {
    val foregroundColor = ThemeAttrs.getColorOnSurfaceVariant(context)

    strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = 2.dp
      // Alpha 64 of 255, about a quarter, keeps the outline faint; the label uses 32, fainter
      // still.
      color = androidx.core.graphics.ColorUtils.setAlphaComponent(foregroundColor, 64)
    }

    textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      isFakeBoldText = true
      textSize = 32.sp
      color = androidx.core.graphics.ColorUtils.setAlphaComponent(foregroundColor, 32)
    }
  }

  override fun draw(canvas: Canvas) {
    // Nothing is drawn for empty or inverted bounds.
    val width = bounds.width().takeIf { it > 0 } ?: return
    val height = bounds.height().takeIf { it > 0 } ?: return
    val cx = width / 2f
    val cy = height / 2f

    canvas.save()
    canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
    canvas.clipRect(0, 0, width, height)
    canvas.drawColor(backgroundColor)
    // This reduces to a 1dp inset on each side, so the 2dp stroke, centred on the path, stays
    // inside the clip.
    canvas.drawRoundRect(cx - cx + 1.dp, cy - cy + 1.dp, cx + cx - 1.dp, cy + cy - 1.dp, 8.dp, 8.dp, strokePaint)

    label?.let { label ->
      val textMargin = 16.dp

      // Shrink the text until it fits the width, but never below a usable size
      textPaint.textSize = 32.sp
      var textWidth = textPaint.measureText(label)
      // Example: if the label measures 300px and the width minus margin is 250px, the size drops
      // 1px per pass until it fits or reaches 1px.
      while (textWidth > width - textMargin && textPaint.textSize > 1f) {
        textPaint.textSize -= 1f
        textWidth = textPaint.measureText(label)
      }

      canvas.drawText(label, cx - textWidth / 2, cy + textPaint.textSize / 2f, textPaint)
    }
    canvas.restore()
  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity(): Int {
    // Reported opaque because draw fills its bounds with the background colour first.
    return PixelFormat.OPAQUE
  }
}
