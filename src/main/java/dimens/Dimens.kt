package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels of the screen's density. */
fun Int.toPixels(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
