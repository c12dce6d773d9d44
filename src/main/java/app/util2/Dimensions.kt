package app.util2

/** [dp] in whole pixels for the current display; the same as [units.dpToPx]. */
fun dpToPx(dp: Int): Int = units.dpToPx(dp)

/** This many dp in pixels of the current display. */
val Int.dp: Float
    get() = this * android.content.res.Resources.getSystem().displayMetrics.density

/** This many sp in pixels of the current display, with the user's font scale. */
val Int.sp: Float
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_SP, toFloat(), android.content.res.Resources.getSystem().displayMetrics)
