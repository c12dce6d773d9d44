package insets

/** Window insets in pixels, one value per edge. */
data class EdgeInsets(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
