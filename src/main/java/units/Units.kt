package units

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many density-independent pixels in screen pixels. */
val Int.dp: Int
    get() = dpToPx(this)

/** This many density-independent pixels in screen pixels. */
val Int.dpToPx: Int
    get() = dpToPx(this)

/** This many density-independent pixels in screen pixels. */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** [dp] density-independent pixels in screen pixels. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
