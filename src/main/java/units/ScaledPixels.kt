package units

import android.content.res.Resources
import kotlin.math.roundToInt

/** [sp] scale-independent pixels in screen pixels, following the system font scale. */
fun spToPx(sp: Int): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()
