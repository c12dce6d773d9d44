package app.shapes

/** Corner treatments that differ only in their control point distance. */
class PresetCornerTreatment private constructor(
    private val name: String,
    private val sweep: Float,
) : CornerTreatment() {

    override fun getSweep(): Float = sweep

    override fun toString(): String = name

    companion object {
        /** A straight diagonal cut from edge to edge. */
        @JvmField
        val STRAIGHT = PresetCornerTreatment("straight", 1f)

        /** A tight curve whose control points sit close to the vertex. */
        @JvmField
        val SQUIRCLE = PresetCornerTreatment("squircle", 0.1f)
    }
}
