package app.dispatch

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlinx.io.Buffer

/** Wraps [function] and applies one of several follow-up steps, selected by [kind]. */
class FunctionWrapper(val function: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind casts o to a different type, so a mismatched argument throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val context = o as Context
                var color = (function(context) as Number).toInt()
                val hsl = floatArrayOf(0.0f, 0.0f, 0.0f)
                // Converts to HSL once; only lightness changes below, so hue and saturation stay
                // fixed.
                ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl)
                // Lighten until the color reaches a 6.5:1 contrast ratio against black.
                while (ColorUtils.calculateContrast(color, -16777216) < 6.5) {
                    hsl[2] += 0.05f
                    color = ColorUtils.HSLToColor(hsl)
                }
                // A color that already meets the 6.5:1 ratio is returned unchanged.
                return color
            }
            1 -> {
                val buffer = o as Buffer
                // Feeds every remaining byte to function and ignores its results; this kind always
                // returns true.
                while (!buffer.exhausted()) {
                    function(buffer.readByte())
                }
                return true
            }
            else -> {
                // Copies an exception through function. A copy whose message differs from the
                // original's, other than the original's toString(), is refused, as is a failing
                // copy: both give null.
                val e = o as Throwable
                return runCatching {
                    val result = function(e) as Throwable
                    if (e.message != result.message && result.message != e.toString()) null else result
                }.getOrNull()
            }
        }
    }
}
