/*
 * Converts density-independent pixels to screen pixels with the system density, rounded.
 */
package units

import android.content.res.Resources
import kotlin.math.roundToInt

object DpUtils {
    fun toPixels(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
