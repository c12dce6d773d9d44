/*
 * Converts dp to pixels with the context's display density, rounded to nearest.
 */
package dialogs

import android.content.Context
import kotlin.math.roundToInt

object DialogDimens {
    fun toPixels(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
