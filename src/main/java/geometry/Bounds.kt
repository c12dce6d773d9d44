package geometry

/** A rectangle given by its two packed corner offsets (see PackedFloatUtils). */
class Bounds(private val topLeft: Long, private val bottomRight: Long) {
    fun topLeft(): Long = topLeft

    fun bottomRight(): Long = bottomRight

    override fun toString(): String = "Bounds(${topLeft.offsetToString()}, ${bottomRight.offsetToString()})"
}
