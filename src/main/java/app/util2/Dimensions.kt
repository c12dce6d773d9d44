package app.util2

/** [dp] in whole pixels for the current display; the same as [units.dpToPx]. */
fun dpToPx(dp: Int): Int = units.dpToPx(dp)
